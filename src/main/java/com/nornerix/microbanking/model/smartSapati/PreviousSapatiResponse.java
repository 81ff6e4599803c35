package com.nornerix.microbanking.model.smartSapati;

/** The member's earlier Smart Sapati loans (only named by the screens). */
public class PreviousSapatiResponse {
}
