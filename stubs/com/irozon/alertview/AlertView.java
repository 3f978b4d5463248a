// Stand-in for com.irozon.alertview.AlertView (AlertView): a real android.app.AlertDialog with the title, the
// message and one button per action; a button closes the dialog and runs its action. Cancel just closes it.
package com.irozon.alertview;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.irozon.alertview.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

public class AlertView {
    private final String title;
    private final String message;
    private final AlertStyle style;
    private final List<AlertAction> actions = new ArrayList<>();
    private AlertTheme theme = AlertTheme.LIGHT;

    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
        this.style = style;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public void setTheme(AlertTheme theme) {
        this.theme = theme;
    }

    public void show(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);

        AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("Cancel", null)
                .create();
        for (AlertAction action : actions) {
            Button button = new Button(activity);
            button.setText(action.getTitle());
            button.setOnClickListener(v -> {
                dialog.dismiss();
                action.getAction().onAction(action);
            });
            layout.addView(button);
        }
        dialog.show();
    }
}
