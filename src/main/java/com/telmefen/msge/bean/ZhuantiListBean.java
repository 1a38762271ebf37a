/*
 * Response wrapper whose content is a ZhuantiListBeanC, layered on BasicHttpResponse.
 */
package com.telmefen.msge.bean;

public class ZhuantiListBean extends BasicHttpResponse{
	
	private ZhuantiListBeanC content;

	public ZhuantiListBeanC getContent() {
		return content;
	}

	public void setContent(ZhuantiListBeanC content) {
		this.content = content;
	}

}
