package net.ralrivel.project.megrez.config2;

/**
 * The addresses of one school's servers; each subclass fills the fields for an environment code.
 */
public class SchoolService {
    protected String routerUrl;
    protected String fileBaseUrl;
    protected String uploadUrl;
    protected String venusUrl;
    protected String mobileBaseUrl;
    protected String logoUrl;
    protected String appKey;

    /**
     * The getter names differ from the field names: the API address is routerUrl, the web address
     * is fileBaseUrl, the image address is logoUrl, and the H5 address is mobileBaseUrl.
     */
    public String getApiUrl() {
        return routerUrl;
    }

    public String getWebUrl() {
        return fileBaseUrl;
    }

    public String getImageUrl() {
        return logoUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getH5Url() {
        return mobileBaseUrl;
    }

    public String getAppKey() {
        return appKey;
    }
}
