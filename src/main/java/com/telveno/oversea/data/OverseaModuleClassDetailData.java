/*
 * Describes one course for its detail screen: plain course fields plus a nested Share_info holding
 * the title, image, link and text used for sharing. Ints read as 0 and strings and share_info as
 * null until set, and nothing checks ranges or links between fields, for example periods against
 * periods_num. Share_info is a non-static inner class, so creating one needs an enclosing course
 * instance, and serializing it writes that instance too.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 移民留学课程--课程标签下课程详情界面的数据 实体类
 */
public class OverseaModuleClassDetailData  implements Serializable{
	private int id; /** 课程id*/
	private String title; /**课程标题*/
	private String cover_pic; /** 课程封面*/
	private String target_url; /**课程链接*/
	/**
	 * periods is an int while periods_num is a separate string; neither setter updates the other,
	 * so both must be set when the course length changes.
	 */
	private int periods; /** 课时*/
	private String lecturer_desc; /**讲师描述*/
	private String highlight; /**讲座亮点*/
	private int listen_in; /** 	旁听*/
	private int listeners; /** 	听课人数*/
	private int status; /** 请求状态*/
	/**
	 * add_time is a bare int that no code here interprets; any formatting into a date happens
	 * outside this class.
	 */
	private int add_time; /**时间*/
	private String periods_num; /** 课程共几课*/
	private Share_info share_info;
	/**
	 * playback_info is held as a plain string, not as a structured object.
	 */
	private String playback_info;
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setCover_pic(String cover_pic) {
		this.cover_pic = cover_pic;
	}
	public String getCover_pic() {
		return cover_pic;
	}
	public void setTarget_url(String target_url) {
		this.target_url = target_url;
	}
	public String getTarget_url() {
		return target_url;
	}
	public void setPeriods(int periods) {
		this.periods = periods;
	}
	public int getPeriods() {
		return periods;
	}
	public void setLecturer_desc(String lecturer_desc) {
		this.lecturer_desc = lecturer_desc;
	}
	public String getLecturer_desc() {
		return lecturer_desc;
	}
	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}
	public String getHighlight() {
		return highlight;
	}
	public void setListen_in(int listen_in) {
		this.listen_in = listen_in;
	}
	public int getListen_in() {
		return listen_in;
	}
	public void setListeners(int listeners) {
		this.listeners = listeners;
	}
	public int getListeners() {
		return listeners;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	public int getAdd_time() {
		return add_time;
	}
	public void setPeriods_num(String periods_num) {
		this.periods_num = periods_num;
	}
	public String getPeriods_num() {
		return periods_num;
	}
	public void setShare_info(Share_info share_info) {
		this.share_info = share_info;
	}
	/**
	 * Returns null until a Share_info is set, so callers must check it before reading any share
	 * value.
	 */
	public Share_info getShare_info() {
		return share_info;
	}
	public String getPlayback_info() {
		return playback_info;
	}
	public void setPlayback_info(String playback_info) {
		this.playback_info = playback_info;
	}
	public class Playback_info  implements Serializable{
		}
	/**
	 * The four share values are independent strings with no defaults, and a null or empty
	 * share_url is stored as given.
	 */
	public class Share_info  implements Serializable{
		private String share_title; /**分享标题*/
		private String share_images; /**留学分享图片*/
		private String share_url; /**留学分享链接*/
		private String share_content; /** 移民课程分享内容*/
		public void setShare_title(String share_title) {
			this.share_title = share_title;
		}
		public String getShare_title() {
			return share_title;
		}
		public void setShare_content(String share_content) {
			this.share_content = share_content;
		}
		public String getShare_content() {
			return share_content;
		}
		public void setShare_url(String share_url) {
			this.share_url = share_url;
		}
		public String getShare_url() {
			return share_url;
		}
		public void setShare_images(String share_images) {
			this.share_images = share_images;
		}
		public String getShare_images() {
			return share_images;
		}
		
	}
}
