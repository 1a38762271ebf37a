/*
 * Response wrapper whose content is a WenDaBannerBeanC list payload, over BasicHttpResponse.
 */
package com.telmefen.msge.bean;

public class WenDaBannerBean extends BasicHttpResponse{
	
	private WenDaBannerBeanC content;

	public WenDaBannerBeanC getContent() {
		return content;
	}

	public void setContent(WenDaBannerBeanC content) {
		this.content = content;
	}

}
