package com.jalretix;

/**
 * The server's answer for a failed image upload, handed on to UploadResponseHandler.failureMessage.
 */
public class UploadReturn {
}
