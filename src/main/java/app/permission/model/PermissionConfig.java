package app.permission.model;

/**
 * Texts and colours for the permission guide page that replace those of the bundled "contents"
 * asset (GuideWebViewClient): the app name shown, the gradient's start and end colours, the title
 * and the "go to settings" and "done" buttons. An empty value keeps the asset's.
 */
public class PermissionConfig {
    public String appName;
    public String startColor;
    public String endColor;
    public String title;
    public String goset;
    public String done;
}
