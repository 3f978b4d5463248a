// Stand-in for com.irozon.alertview.AlertTheme (AlertView): the themes the app uses.
package com.irozon.alertview;

public enum AlertTheme {
    LIGHT
}
