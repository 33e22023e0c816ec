package com.valnerix.lcb.februaryone.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;

/**
 * Picks 男 or 女; a pick closes the dialog.
 */
public class DialogGender extends Dialog implements View.OnClickListener {
    private String selectedGender;

    public DialogGender(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender);
        findViewById(R.id.g_male).setOnClickListener(this);
        findViewById(R.id.g_female).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        selectedGender = ((TextView) v).getText().toString();
        dismiss();
    }

    /**
     * The pick, or null when the dialog was closed without one.
     */
    public String getSelectedGender() {
        return selectedGender;
    }
}
