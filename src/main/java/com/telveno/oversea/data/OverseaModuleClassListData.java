/*
 * Holds one page of the course list: carousel entries, course entries and the paging values
 * next_url, next_page and count. Both entry types are non-static inner classes, so each instance
 * is bound to an enclosing OverseaModuleClassListData, needs one to be created and brings it along
 * when serialized. The getters hand back the stored lists themselves, so callers that append to
 * them change this object, and null lists stay null. Nothing checks that count matches the size of
 * list or that next_page is numeric, since it is a string while count is an int.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 移民留学课程--课程标签下课程列表数据 实体类
  */
public class OverseaModuleClassListData  implements Serializable{

	private List<Slide_info> slide_info; /** 轮播*/
	private List<ClassList> list; /** 课程数据*/
	/**
	 * next_url and next_page are independent values; a null next_url is stored as is, and no
	 * method derives one from the other.
	 */
	private String next_url; /** 下一页的url*/
	private String next_page; /** 总共多少页*/
	private int count; /** 总个数*/
	public void setSlide_info(List<Slide_info> slide_info) {
		this.slide_info = slide_info;
	}
	public List<Slide_info> getSlide_info() {
		return slide_info;
	}
	public void setList(List<ClassList> list) {
		this.list = list;
	}
	public List<ClassList> getList() {
		return list;
	}
	public void setNext_url(String next_url) {
		this.next_url = next_url;
	}
	public String getNext_url() {
		return next_url;
	}
	public void setNext_page(String next_page) {
		this.next_page = next_page;
	}
	public String getNext_page() {
		return next_page;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
	
	/**
	 * One carousel entry; every numeric field reads as 0 when unset, so an unset enabled cannot be
	 * told apart from an explicit 0.
	 */
	public class Slide_info  implements Serializable{
		 private int ad_id; 	/** 轮播图id*/
		 private int position_id; 	/** 轮播图位置id*/
		 private int media_type; 	/** 轮播图媒体类型 0图软广告*/
		 private String ad_name; 	/** 轮播图标题*/
		 private String ad_title; 	/** 轮播图标题*/
		 private String ad_subtitle; 	/** 轮播图描述*/
		 private String ad_link; 	/** 轮播图链接*/
		 private String ad_code; 	/** 轮播图封面*/
		 /**
		  * start_time and end_time are bare ints; nothing checks that start comes before end or
		  * compares either with the current time.
		  */
		 private int start_time; 	/** 轮播图开始时间*/
		 private int end_time; 	/** 轮播图结束时间*/
		 private int c_id; 	/** 课程id*/
		 private int p_id; 	/** 专栏id*/
		 /**
		  * click_count is only stored, and no method here increments it.
		  */
		 private int click_count; 	/** 轮播图点击次数*/
		 private int enabled; 	/** 0下架 1上架 轮播图状态*/
		 /**
		  * The list keeps entries in the order they were set; this class never sorts by
		  * sort_order.
		  */
		 private int sort_order; 	/** 排序*/
		public void setAd_id(int ad_id) {
			this.ad_id = ad_id;
		}
		public int getAd_id() {
			return ad_id;
		}
		public void setPosition_id(int position_id) {
			this.position_id = position_id;
		}
		public int getPosition_id() {
			return position_id;
		}
		public void setMedia_type(int media_type) {
			this.media_type = media_type;
		}
		public int getMedia_type() {
			return media_type;
		}
		public void setAd_name(String ad_name) {
			this.ad_name = ad_name;
		}
		public String getAd_name() {
			return ad_name;
		}
		public void setAd_title(String ad_title) {
			this.ad_title = ad_title;
		}
		public String getAd_title() {
			return ad_title;
		}
		public void setAd_subtitle(String ad_subtitle) {
			this.ad_subtitle = ad_subtitle;
		}
		public String getAd_subtitle() {
			return ad_subtitle;
		}
		public void setAd_link(String ad_link) {
			this.ad_link = ad_link;
		}
		public String getAd_link() {
			return ad_link;
		}
		public void setAd_code(String ad_code) {
			this.ad_code = ad_code;
		}
		public String getAd_code() {
			return ad_code;
		}
		public void setStart_time(int start_time) {
			this.start_time = start_time;
		}
		public int getStart_time() {
			return start_time;
		}
		public void setEnd_time(int end_time) {
			this.end_time = end_time;
		}
		public int getEnd_time() {
			return end_time;
		}
		
		public void setC_id(int c_id) {
			this.c_id = c_id;
		}
		public int getC_id() {
			return c_id;
		}
		public void setP_id(int p_id) {
			this.p_id = p_id;
		}
		public int getP_id() {
			return p_id;
		}
		public void setClick_count(int click_count) {
			this.click_count = click_count;
		}
		public int getClick_count() {
			return click_count;
		}
		public void setEnabled(int enabled) {
			this.enabled = enabled;
		}
		public int getEnabled() {
			return enabled;
		}
		public void setSort_order(int sort_order) {
			this.sort_order = sort_order;
		}
		public int getSort_order() {
			return sort_order;
		}
		 
	}
	/**
	 * One course entry with the same fields as the course detail record apart from the sharing and
	 * playback data, plus release_time; the two classes are separate, so a field added to one does
	 * not appear in the other.
	 */
	public class ClassList  implements Serializable{
		 private int id; /** 课程id*/
		 private String title; /** 课程标题*/
		 private String cover_pic; /** 课程封面*/
		 private String target_url; /** 课程链接*/
		 private int periods; /** 课时*/
		 private String lecturer_desc; /** 讲师描述*/
		 private String highlight; /** 特点*/
		 private int listen_in; /** 旁听*/
		 private int listeners; /** 听课人数*/

		 private int status; /** 状态*/
		 /**
		  * Two time fields exist with different types, add_time as an int and release_time as a
		  * string; neither is filled from the other, so code reading a time must pick the one that
		  * was set.
		  */
		 private int add_time; /** 留学课程时间*/
		 private String release_time; /** 移民课程发布时间*/
		 /**
		  * periods_num is text and periods an int; they are kept separately and may disagree.
		  */
		 private String periods_num; /** 课程共几课*/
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
		public void setRelease_time(String release_time) {
			this.release_time = release_time;
		}
		public String getRelease_time() {
			return release_time;
		}
		public void setPeriods_num(String periods_num) {
			this.periods_num = periods_num;
		}
		public String getPeriods_num() {
			return periods_num;
		}
		 
	}
}
