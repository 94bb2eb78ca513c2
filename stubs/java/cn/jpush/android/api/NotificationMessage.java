// Stand-in for the JPush SDK (cn.jpush.android.api): a notification that arrived, was opened or dismissed.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON of the extra fields */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
