/*
 * Collects, in one object, a single live entry, a list of series items, banners, a VIP flag, a
 * certificate video, certificate types and Navs items. Each accessor stores or returns its field
 * as given, so list contents are shared with whoever set them. Every reference is null until set.
 */
package com.calravia.yunketang.fragment.newseries.been;

import com.calravia.yunketang.fragment.certificate.CertificateBean;
import com.calravia.yunketang.fragment.new2series.activity.been.TableNewBeen;

import java.util.List;

public class SeriesListData {

    /**
     * Live holds one SeriesLiveBeen, not a list.
     */
    private SeriesLiveBeen Live;
    private List<SeriesDianBoBeen> Series;
    private List<SeriesBanner> Banners;
    /**
     * This flag is separate from the IsVip on each SeriesDianBoBeen in Series, and setting one
     * does not change the others.
     */
    private boolean IsVip;
    private CertExpVideoBeen CertExpVideo;
    private List<CertificateBean> CertTypes;
    private List<TableNewBeen> Navs;

    public List<TableNewBeen> getNavs() {
        return Navs;
    }

    public void setNavs(List<TableNewBeen> navs) {
        Navs = navs;
    }

    public List<CertificateBean> getCertTypes() {
        return CertTypes;
    }

    public void setCertTypes(List<CertificateBean> certTypes) {
        CertTypes = certTypes;
    }

    public List<SeriesBanner> getBanners() {
        return Banners;
    }

    public void setBanners(List<SeriesBanner> Banners) {
        this.Banners = Banners;
    }

    public SeriesLiveBeen getLive() {
        return Live;
    }

    public void setLive(SeriesLiveBeen live) {
        Live = live;
    }

    public List<SeriesDianBoBeen> getSeries() {
        return Series;
    }

    public void setSeries(List<SeriesDianBoBeen> Series) {
        this.Series = Series;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public CertExpVideoBeen getCertExpVideo() {
        return CertExpVideo;
    }

    public void setCertExpVideo(CertExpVideoBeen certExpVideo) {
        CertExpVideo = certExpVideo;
    }


}
