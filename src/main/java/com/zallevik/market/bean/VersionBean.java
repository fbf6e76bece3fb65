/*
 * Wraps one ApkBean holding update details. getApk returns null until setApk runs, so callers must
 * check it before reading any field.
 */
package com.zallevik.market.bean;

public class VersionBean {
    /**
     * 版本实体
     */

    private ApkBean apk;

    public ApkBean getApk() {
        return apk;
    }

    public void setApk(ApkBean apk) {
        this.apk = apk;
    }

    public static class ApkBean {

        private String version;
        /**
         * An int, unlike the text version, so two values compare numerically; comparing version
         * strings character by character would rank "10" below "9".
         */
        private int versionDigit;
        private String content;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean forcedUpdate;
        /**
         * Stored as given, with no format check.
         */
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionDigit() {
            return versionDigit;
        }

        public void setVersionDigit(int versionDigit) {
            this.versionDigit = versionDigit;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
