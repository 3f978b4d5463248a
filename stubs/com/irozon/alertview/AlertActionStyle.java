// Stand-in for com.irozon.alertview.AlertActionStyle (AlertView): the action styles the app uses.
package com.irozon.alertview;

public enum AlertActionStyle {
    DEFAULT
}
