package com.jalretix;

/**
 * Pairs an upload with its response handler; the bean starts non-null, the handler null.
 */
public class UploadImageData {
    private UploadImageBean uploadImageBean = new UploadImageBean();
    private UploadResponseHandler uploadResponseHandler;

    /**
     * @return the uploadImageBean
     */
    public UploadImageBean getUploadImageBean() {
        return uploadImageBean;
    }

    /**
     * @return the uploadResponseHandler
     */
    public UploadResponseHandler getUploadResponseHandler() {
        return uploadResponseHandler;
    }

    /**
     * @param uploadImageBean
     *            the uploadImageBean to set
     */
    public void setUploadImageBean(UploadImageBean uploadImageBean) {
        // Accepts null, after which getUploadImageBean returns null.
        this.uploadImageBean = uploadImageBean;
    }

    /**
     * @param uploadResponseHandler
     *            the uploadResponseHandler to set
     */
    public void setUploadResponseHandler(
            UploadResponseHandler uploadResponseHandler) {
        this.uploadResponseHandler = uploadResponseHandler;
    }

}
