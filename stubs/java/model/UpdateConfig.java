// Stand-in for UpdateAppUtils (model.*): behaviour of the update.
package model;

public class UpdateConfig {
    /** no "later" button and the dialog can't be dismissed */
    public boolean force;
    /** ask before downloading when the device is not on Wi-Fi */
    public boolean checkWifi;
    /** after the download, check the APK's signing certificate against the installed app's */
    public boolean needCheckMd5;
    /** show the download progress as a notification */
    public boolean showNotification;
    /** folder for the APK; the app's cache dir when null */
    public String apkSavePath;
    /** file name of the APK (".apk" is added when missing) */
    public String apkSaveName;
}
