/*
 * Groups what belongs to one assessment: a list of per-question answer rows and a single result
 * record. Both row types are non-static inner classes, so each instance holds a hidden reference
 * to an enclosing OverseaModuleAssessmentDetailData and can only be created through one, and
 * serializing a row also serializes that enclosing object. Any field stays null or 0 if never set,
 * since no method fills or checks them.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 测评结果界面的数据实体类
 * 
 *
 */
public class OverseaModuleAssessmentDetailData  implements Serializable{
	/**
	 * The getter returns the stored list reference itself, so changes a caller makes to that list
	 * show up here, and a null list comes back as null.
	 */
	private List<Evaluate_cont> evaluate_cont; /** 测评内容*/
	private Evaluate_info evaluate_info;  /**评测结果*/
	public void setEvaluate_cont(List<Evaluate_cont> evaluate_cont) {
		this.evaluate_cont = evaluate_cont;
	}
	public List<Evaluate_cont> getEvaluate_cont() {
		return evaluate_cont;
	}
	public void setEvaluate_info(Evaluate_info evaluate_info) {
		this.evaluate_info = evaluate_info;
	}
	public Evaluate_info getEvaluate_info() {
		return evaluate_info;
	}
	/**
	 * One answer row, pairing the ids tid, qid and xid with the text fields; nothing checks that
	 * the ids and the text belong together.
	 */
	public class Evaluate_cont  implements Serializable{
		private int tid; /**测评结果id*/
		private int qid; /**测评题目id*/
		private int xid; /** 测评选项id*/
		private String text; /**测评用户答案内容*/
		private int type; /** 试题类型*/
		private String title; /**题目标题*/
		private String option_info; /**选项标题*/
		public void setTid(int tid) {
			this.tid = tid;
		}
		public int getTid() {
			return tid;
		}
		public void setQid(int qid) {
			this.qid = qid;
		}
		public int getQid() {
			return qid;
		}
		public void setXid(int xid) {
			this.xid = xid;
		}
		public int getXid() {
			return xid;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getText() {
			return text;
		}
		public void setType(int type) {
			this.type = type;
		}
		public int getType() {
			return type;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
		public void setOption_info(String option_info) {
			this.option_info = option_info;
		}
		public String getOption_info() {
			return option_info;
		}
	}
	/**
	 * The result record reuses the name evaluate_cont for a String, while the outer field of the
	 * same name is a list of rows, so the two must not be confused when values are mapped onto
	 * these classes.
	 */
	public class Evaluate_info   implements Serializable{
		private int id; /**测评结果id*/
		private int user_id; /**测评用户id*/
		private String evaluator; /**测评用户姓名*/
		private String city; /**城市*/
		/**
		 * add_time is an int while reply_time is a string, so the submit and reply times need
		 * conversion before they can be compared.
		 */
		private int add_time; /**测评结果提交时间*/
		private int evaluate_status; /**是否有人处理*/
		private String evaluate_cont; /**	测评结果描述*/
		private String mobile_phone;	/**测评用户手机号码*/
		private String reply_time;	/**测评结果回复时间*/
		private String reply_person;	/**测评结果回复人*/
		/**
		 * This qid and the qid of each answer row are separate fields; no code here ties them
		 * together or checks that they match.
		 */
		private int qid;	/** 测评题目id*/
		private String status_name;	/** 	测评状态*/
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}
		public int getUser_id() {
			return user_id;
		}
		public void setEvaluator(String evaluator) {
			this.evaluator = evaluator;
		}
		public String getEvaluator() {
			return evaluator;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public String getCity() {
			return city;
		}
		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}
		public int getAdd_time() {
			return add_time;
		}
		public void setEvaluate_status(int evaluate_status) {
			this.evaluate_status = evaluate_status;
		}
		public int getEvaluate_status() {
			return evaluate_status;
		}
		public void setEvaluate_cont(String evaluate_cont) {
			this.evaluate_cont = evaluate_cont;
		}
		public String getEvaluate_cont() {
			return evaluate_cont;
		}
		public void setMobile_phone(String mobile_phone) {
			this.mobile_phone = mobile_phone;
		}
		public String getMobile_phone() {
			return mobile_phone;
		}
		public void setReply_time(String reply_time) {
			this.reply_time = reply_time;
		}
		public String getReply_time() {
			return reply_time;
		}
		public void setReply_person(String reply_person) {
			this.reply_person = reply_person;
		}
		public String getReply_person() {
			return reply_person;
		}
		public void setQid(int qid) {
			this.qid = qid;
		}
		public int getQid() {
			return qid;
		}
		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}
		public String getStatus_name() {
			return status_name;
		}
		
	}
}
