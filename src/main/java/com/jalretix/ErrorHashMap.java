/*
 * Maps integer error codes to fixed Chinese-language messages, which a static initializer fills
 * once when the class loads. Callers read them only through getString.
 */
package com.jalretix;

import java.util.HashMap;

public class ErrorHashMap {
	/**
	 * Private and written only by the static block below, so its contents never change after class
	 * loading.
	 */
	private static HashMap<Integer, String> error = new HashMap<Integer, String>();
	
	static {
		error.put(1, "网站维护中。。。");
		error.put(100, "网站关闭");
		error.put(101, "网站关闭注册");
		error.put(102, "注册失败");
		error.put(103, "删除失败");
		error.put(110, "用户名不能为空");
		error.put(111, "用户名不能含有特殊字符");
		error.put(112, "用户名长度为3到20位");
		error.put(113, "用户名含有禁用字符");
		error.put(114, "用户名已被注册");
		error.put(115, "密码不能为空");
		error.put(116, "密码长度为6至16位");
		error.put(117, "邮箱不能为空");
		error.put(118, "邮箱格式不正确");
		error.put(119, "邮箱已被注册");
		error.put(120, "用户名不存在");
		error.put(121, "账号被锁定");
		error.put(122, "密码错误");
		error.put(123, "没有找到对应文章");
		error.put(124, "无效参数");
		error.put(125, "没有该列表分类");
		error.put(126, "没有输入正文内容");
		error.put(127, "非有效用户");
		error.put(128, "操作失败");
		error.put(129, "没有专题");
		error.put(130, "无效APP");
		error.put(131, "无法获取到启动图片");
		error.put(132, "无法获取引导页图片");
		error.put(133, "无法获取关于我们的信息");
		error.put(134, "无法获取最新的版本信息");
		error.put(135, "该APP没有栏目访问限制");
		error.put(136, "暂时不支持的功能");
		error.put(137, "重复收藏");
		error.put(139, "暂无收藏列表");
		error.put(143, "用户已被屏蔽发言功能");
		error.put(144, "请求太频繁");
	}
	
	/**
	 * Autoboxes the code and returns its message, or null for any code not listed, such as 0, 138
	 * or 140 to 142.
	 */
	public static String getString(int error_code) {
		return error.get(error_code);
	}
}
