// Stand-in for the JPush SDK (cn.jpush.android.api): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** JSON of the extra fields */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
