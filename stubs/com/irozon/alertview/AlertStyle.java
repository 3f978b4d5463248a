// Stand-in for com.irozon.alertview.AlertStyle (AlertView): the styles the app uses.
package com.irozon.alertview;

public enum AlertStyle {
    IOS
}
