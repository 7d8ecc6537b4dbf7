// Stand-in for UpdateAppUtils' UpdateConfig (package model).
package model;

public class UpdateConfig {
    private boolean checkWifi, needCheckMd5, force, alwaysShow = true;
    private int notifyImgRes;

    public void setCheckWifi(boolean checkWifi) { this.checkWifi = checkWifi; }

    public void setNeedCheckMd5(boolean needCheckMd5) { this.needCheckMd5 = needCheckMd5; }

    public void setForce(boolean force) { this.force = force; }

    public boolean isForce() { return force; }

    public void setAlwaysShow(boolean alwaysShow) { this.alwaysShow = alwaysShow; }

    public void setNotifyImgRes(int notifyImgRes) { this.notifyImgRes = notifyImgRes; }
}
