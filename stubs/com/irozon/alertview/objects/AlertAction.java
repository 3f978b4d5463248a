// Stand-in for com.irozon.alertview.objects.AlertAction (AlertView): a titled button and what it runs.
package com.irozon.alertview.objects;

import com.irozon.alertview.AlertActionStyle;

public class AlertAction {
    public interface Listener {
        void onAction(AlertAction action);
    }

    private final String title;
    private final AlertActionStyle style;
    private final Listener action;

    public AlertAction(String title, AlertActionStyle style, Listener action) {
        this.title = title;
        this.style = style;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public Listener getAction() {
        return action;
    }
}
