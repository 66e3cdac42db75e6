/*
 * Carries the answer to an update check: whether a newer version exists, whether it is forced, its
 * name and release date, three download links and a list of strings. Most fields can be reached
 * through several alias getters and setters. For example, setForceUpdate(true) makes isForce(),
 * isForceUpdate() and isForced() all return true. Both flags default to false, so an instance that
 * was never filled in reports no update.
 */
package com.symetix.projectmanagement.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CheckNewUpdateEntity {
    private String lastVersionName;
    private String tarikhEntesharNoskheJadid;
    private boolean isUpdateAvailable;
    private boolean isForce;
    private String linkeGooglePlay;
    private String linkeMySite;
    private String linkeCafeBazar;
    /**
     * Starts as an empty list. setPropertys and setFeatures replace it with the caller's list
     * reference, and getPropertys, getChanges and getItemList all return that same list, so edits
     * made through any of them are shared.
     */
    private List<String> propertys = new ArrayList<>();

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        isUpdateAvailable = updateAvailable;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public String getLastVersionName() {
        return lastVersionName;
    }

    public void setLastVersionName(String lastVersionName) {
        this.lastVersionName = lastVersionName;
    }

    public String getTarikhEntesharNoskheJadid() {
        return tarikhEntesharNoskheJadid;
    }

    public void setTarikhEntesharNoskheJadid(String tarikhEntesharNoskheJadid) {
        this.tarikhEntesharNoskheJadid = tarikhEntesharNoskheJadid;
    }

    public List<String> getPropertys() {
        return propertys;
    }

    public void setPropertys(List<String> propertys) {
        this.propertys = propertys;
    }

    public String getLinkeMySite() {
        return linkeMySite;
    }

    public void setLinkeMySite(String linkeMySite) {
        this.linkeMySite = linkeMySite;
    }

    public String getLinkeCafeBazar() {
        return linkeCafeBazar;
    }

    public void setLinkeCafeBazar(String linkeCafeBazar) {
        this.linkeCafeBazar = linkeCafeBazar;
    }

    public String getLinkeGooglePlay() {
        return linkeGooglePlay;
    }

    public void setLinkeGooglePlay(String linkeGooglePlay) {
        this.linkeGooglePlay = linkeGooglePlay;
    }

    /**
     * hasUpdate is an alias of isUpdateAvailable; setUpdateAvailable is the only setter that
     * changes this flag.
     */
    public boolean hasUpdate() {
        return isUpdateAvailable;
    }

    public boolean isForceUpdate() {
        return isForce;
    }

    public boolean isForced() {
        return isForce;
    }

    public void setForceUpdate(boolean force) {
        isForce = force;
    }

    /**
     * The version-name and release-date aliases below map onto lastVersionName and
     * tarikhEntesharNoskheJadid.
     */
    public String getVersionName() {
        return lastVersionName;
    }

    public void setVersionName(String versionName) {
        this.lastVersionName = versionName;
    }

    public String getReleaseDate() {
        return tarikhEntesharNoskheJadid;
    }

    public void setReleaseDate(String releaseDate) {
        this.tarikhEntesharNoskheJadid = releaseDate;
    }

    /**
     * The first link (the maker's site) is the one an update prompt opens.
     */
    public String getDownloadUrl() {
        return linkeMySite;
    }

    /**
     * getDownloadUrl, getPrimaryUrl and getFirstLink all return linkeMySite, which both setLink
     * and setLinkeMySite write.
     */
    public String getPrimaryUrl() {
        return linkeMySite;
    }

    public String getFirstLink() {
        return linkeMySite;
    }

    public void setLink(String link) {
        this.linkeMySite = link;
    }

    /**
     * The second-link aliases map to linkeCafeBazar and the third-link aliases map to
     * linkeGooglePlay; besides its own accessors, each field is reached through two alias getters
     * and one alias setter.
     */
    public String getSecondaryUrl() {
        return linkeCafeBazar;
    }

    public String getSecondLink() {
        return linkeCafeBazar;
    }

    public void setCafebazaarLink(String link) {
        this.linkeCafeBazar = link;
    }

    public String getTertiaryUrl() {
        return linkeGooglePlay;
    }

    public String getThirdLink() {
        return linkeGooglePlay;
    }

    public void setGoogleplayLink(String link) {
        this.linkeGooglePlay = link;
    }

    public List<String> getChanges() {
        return propertys;
    }

    public List<String> getItemList() {
        return propertys;
    }

    public void setFeatures(List<String> features) {
        this.propertys = features;
    }
}
