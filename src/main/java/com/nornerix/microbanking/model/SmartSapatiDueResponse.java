package com.nornerix.microbanking.model;

/** The due amount of a Smart Sapati loan (only named by the screens). */
public class SmartSapatiDueResponse {
}
