// Stand-in for UpdateAppUtils' UiConfig (package model): "CUSTOM" with a layout id uses that layout.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";
    private int customLayoutId;

    public void setUiType(String uiType) { this.uiType = uiType; }

    public String getUiType() { return uiType; }

    public void setCustomLayoutId(int customLayoutId) { this.customLayoutId = customLayoutId; }

    public int getCustomLayoutId() { return customLayoutId; }
}
