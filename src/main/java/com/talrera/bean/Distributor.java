/*
 * Holder for fetched distribution configuration: an Info with host, api, port, domain, download
 * and wap values, plus a VersionChaoTing object. Both are set and read through plain accessors.
 */
package com.talrera.bean;

import com.talrera.bean.xml.VersionChaoTing;

/**
 * 接口获取的分发配置
 */
public class Distributor {

    private Info infoMap;
    private VersionChaoTing versionInfo;

    /**
     * Calls toString on both fields directly, so both must be set first or it throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "Distributor{" +
                "infoMap=" + infoMap.toString() +
                ", versionInfo=" + versionInfo.toString() +
                '}';
    }

    public Info getInfoMap() {
        return infoMap;
    }

    public VersionChaoTing getVersionInfo() {
        return versionInfo;
    }

    public void setInfoMap(Info infoMap) {
        this.infoMap = infoMap;
    }

    public void setVersionInfo(VersionChaoTing versionInfo) {
        this.versionInfo = versionInfo;
    }


    /**
     * Connection and link settings stored as strings, except imPort, an int that stays 0 when not
     * set.
     */
    public static class Info {
        /**
         * String values are wrapped in single quotes and imPort is printed bare, e.g.
         * Info{imHost='h', phpApi='p', imPort=80, ...}; a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "Info{" +
                    "imHost='" + imHost + '\'' +
                    ", phpApi='" + phpApi + '\'' +
                    ", imPort=" + imPort +
                    ", domain='" + domain + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", wap='" + wap + '\'' +
                    '}';
        }

        private String imHost;
        private String phpApi;
        private int imPort;
        private String domain;
        private String downloadUrl;
        private String wap;

        public void setImHost(String imHost) {
            this.imHost = imHost;
        }

        public void setPhpApi(String phpApi) {
            this.phpApi = phpApi;
        }

        public void setImPort(int imPort) {
            this.imPort = imPort;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setWap(String wap) {
            this.wap = wap;
        }

        public String getImHost() {
            return imHost;
        }

        public String getPhpApi() {
            return phpApi;
        }

        public int getImPort() {
            return imPort;
        }

        public String getDomain() {
            return domain;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getWap() {
            return wap;
        }
    }
}
