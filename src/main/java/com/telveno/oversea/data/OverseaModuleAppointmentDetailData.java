/*
 * Carries one appointment record as a flat set of fields, each with its own getter and setter and
 * no logic linking them. Ids, status and the edit time are ints that read as 0 when never set,
 * while the other times, prices and labels are strings that read as null. Nothing keeps status and
 * status_name in step. The class implements Serializable without a serialVersionUID, so the
 * runtime computes one from the class shape, and adding or renaming a field changes it and stops
 * older serialized copies from loading.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 约见顾问界面的数据实体类2
 * 
 *
 */
public class OverseaModuleAppointmentDetailData  implements Serializable{
	private int id; 					//约见消息id
	private String appoint_sn; 			//约见消息类型编号
	private String username; 			//会员名称
	private String mobile_phone; 		//会员手机号码
	private String name; 				//会员姓名
	private int project_id; 			//项目id
	private int status; 				//消息回复状态
	/**
	 * add_time and reply_time are strings, unlike edit_time below, which is an int, so comparing
	 * or ordering these times needs a conversion that this class does not do.
	 */
	private String add_time; 			//消息发布时间
	private String reply_time; 			//消息回复时间
	private String detail; 				//约见详情
	private String remarks; 			//回复内容
	private int edit_time; 				//后台修改时间
	private String edit_user; 			//后台修改人员名称
	private String project_title; 		//添加项目名称
	private String project_img; 		//项目图标
	/**
	 * Both prices are strings, so any arithmetic, such as service_price minus discount_price,
	 * needs parsing by the caller; null or non-numeric text is stored as given.
	 */
	private String service_price; 		//服务费用
	private String status_name; 		//约见消息状态
	private String discount_price; 		//优惠价格
	private String flag; 				//留学、移民标识
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getDiscount_price() {
		return discount_price;
	}
	public void setDiscount_price(String discount_price) {
		this.discount_price = discount_price;
	}
	/**
	 * No equals or hashCode is defined, so two records with the same id are still distinct objects
	 * in lists or sets.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setAppoint_sn(String appoint_sn) {
		this.appoint_sn = appoint_sn;
	}
	public String getAppoint_sn() {
		return appoint_sn;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}
	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}
	public String getMobile_phone() {
		return mobile_phone;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setProject_id(int project_id) {
		this.project_id = project_id;
	}
	public int getProject_id() {
		return project_id;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}
	public String getReply_time() {
		return reply_time;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getDetail() {
		return detail;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setEdit_time(int edit_time) {
		this.edit_time = edit_time;
	}
	public int getEdit_time() {
		return edit_time;
	}
	public void setEdit_user(String edit_user) {
		this.edit_user = edit_user;
	}
	public String getEdit_user() {
		return edit_user;
	}
	public void setProject_title(String project_title) {
		this.project_title = project_title;
	}
	public String getProject_title() {
		return project_title;
	}
	public void setProject_img(String project_img) {
		this.project_img = project_img;
	}
	public String getProject_img() {
		return project_img;
	}
	public void setService_price(String service_price) {
		this.service_price = service_price;
	}
	public String getService_price() {
		return service_price;
	}
	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}
	public String getStatus_name() {
		return status_name;
	}
	
	
}
