// Stand-in for UpdateAppUtils (model.*): looks of the update dialog; null keeps the default.
package model;

public class UiConfig {
    /** style name; the stand-in has one plain dialog for all */
    public String uiType;
    public Integer titleTextColor;
    /** in sp */
    public Float titleTextSize;
    public Integer contentTextColor;
}
