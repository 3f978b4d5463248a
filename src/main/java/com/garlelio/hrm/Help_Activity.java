/*
 * Shows a static help screen from a data-bound layout. The back arrow and the start button both
 * leave through onBackPressed, which closes the screen with a slide-down exit animation.
 */
package com.garlelio.hrm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garlelio.hrm.databinding.HelpActivityBinding;

public class Help_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpActivityBinding helpActivityBinding = DataBindingUtil.setContentView(this, R.layout.help_activity);
        helpActivityBinding.backArrow.setOnClickListener(v -> onBackPressed());
        helpActivityBinding.startBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Overridden so the system back key and both buttons share the same finish-plus-animation
     * path.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }
}
