package com.telmefen.msge.bean;

import android.content.Context;

import com.library.util.CustomToast;

/**
 * Common fields of every server reply.
 */
public class BasicHttpResponse {
	/**
	 * 服务器返回的错误消息
	 */
	protected String msg;
	/**
	 * 服务器返回的操作结果
	 */
	protected String result;
	
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}
	/**
	 * 根据服务器返回的result判断操作是否成功
	 */
	public boolean isSucceed(){
		// Only the exact string "200" counts as success. Null or empty never does.
		return result != null && result.length() > 0 && result.equals("200");
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * 展示错误消息
	 * @param context
	 */
	public void toastErrorMsg(Context context){
		// Nothing is shown when msg is null or empty.
		if(msg != null && msg.length()>0){
			
			CustomToast.showToast(context, msg, 5000);
		}
	}
	
}
