package com.nornerix.microbanking.bankingTab.statement.ministatement;

import androidx.appcompat.app.AppCompatActivity;

/** Mini statement (opened from SMS mode). Its callers only start it. */
public class MiniStatementActivity extends AppCompatActivity {
}
