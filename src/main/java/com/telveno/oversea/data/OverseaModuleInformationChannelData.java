/*
 * Holds the two article lists of one channel payload, a recommended list and a hot list. The lists
 * are stored and returned by reference through plain accessors. Both element types are non-static
 * inner classes with identical fields. Each one pairs a single cover_pic string with a
 * cover_pic_arr list and a cover_type flag, and this class itself does not keep them consistent.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the computed stream id changes whenever members are added,
 * removed or renamed; serializing an element also writes its enclosing instance.
 */
public class OverseaModuleInformationChannelData implements Serializable{
	/**
	 * Both lists are null until set, and each getter returns the stored list itself, so changes
	 * made through a getter alter this object.
	 */
	private List<Recommend_list> recommend_list;
	private List<Hot_list> hot_list;



	public void setRecommend_list(List<Recommend_list> recommend_list) {
	this.recommend_list = recommend_list;
	 }
	 public List<Recommend_list> getRecommend_list() {
	 return recommend_list;
	 }

	public void setHot_list(List<Hot_list> hot_list) {
	this.hot_list = hot_list;
	 }
	 public List<Hot_list> getHot_list() {
	 return hot_list;
	 }

	/**
	 * Each instance is one article entry; it can only be created through an enclosing instance, as
	 * in outer.new Recommend_list().
	 */
	public class Recommend_list implements Serializable {
		private int id;
		private String title;
		private String origin_name;
		private int status;
		private int add_time;
		/**
		 * An int that accepts any value; an unset field reads as 0.
		 */
		private int is_recomment;
		private int publisher_id;
		private String cover_pic;
		private int channel_id;
		/**
		 * The release time is text while add_time is an int, and each is set on its own.
		 */
		private String release_time;
		/**
		 * The click count is held as text, so numeric sorting needs parsing first.
		 */
		private String click_num_str;
		private String publisher_name;
		private String label;
		/**
		 * 文章封面图类型0仅展示1展示多图
		 */
		private int cover_type;
		/**
		 * 如果前端cover_type==1取此字段
		 */
		private List<String> cover_pic_arr;

		/**
		 * Nothing here ties this list to cover_type; a caller can set cover_type to 1 and leave
		 * this list null, or the other way round.
		 */
		public List<String> getCover_pic_arr() {
			return cover_pic_arr;
		}

		/**
		 * Stores the given list reference without copying it.
		 */
		public void setCover_pic_arr(List<String> cover_pic_arr) {
			this.cover_pic_arr = cover_pic_arr;
		}

		public int getCover_type() {
			return cover_type;
		}

		public void setCover_type(int cover_type) {
			this.cover_type = cover_type;
		}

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

		public void setOrigin_name(String origin_name) {
		this.origin_name = origin_name;
		 }
		 public String getOrigin_name() {
		 return origin_name;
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

		public void setIs_recomment(int is_recomment) {
		this.is_recomment = is_recomment;
		 }
		 public int getIs_recomment() {
		 return is_recomment;
		 }

		public void setPublisher_id(int publisher_id) {
		this.publisher_id = publisher_id;
		 }
		 public int getPublisher_id() {
		 return publisher_id;
		 }

		public void setCover_pic(String cover_pic) {
		this.cover_pic = cover_pic;
		 }
		 public String getCover_pic() {
		 return cover_pic;
		 }

		public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
		 }
		 public int getChannel_id() {
		 return channel_id;
		 }

		public void setRelease_time(String release_time) {
		this.release_time = release_time;
		 }
		 public String getRelease_time() {
		 return release_time;
		 }

		public void setClick_num_str(String click_num_str) {
		this.click_num_str = click_num_str;
		 }
		 public String getClick_num_str() {
		 return click_num_str;
		 }

		public void setPublisher_name(String publisher_name) {
		this.publisher_name = publisher_name;
		 }
		 public String getPublisher_name() {
		 return publisher_name;
		 }

		public void setLabel(String label) {
		this.label = label;
		 }
		 public String getLabel() {
		 return label;
		 }

	}

	/**
	 * Has the same fields as Recommend_list but is a separate type, so an element cannot move
	 * between the two lists without copying field by field.
	 */
	public class Hot_list implements Serializable {
		private int id;
		private String title;
		private String origin_name;
		private int status;
		private int add_time;
		private int is_recomment;
		private int publisher_id;
		private String cover_pic;
		private int channel_id;
		private String release_time;
		private String click_num_str;
		private String publisher_name;
		private String label;
		/**
		 * 文章封面图类型0仅展示1展示多图
		 */
		private int cover_type;
		/**
		 * 如果前端cover_type==1取此字段
		 */
		private List<String> cover_pic_arr;

		public int getCover_type() {
			return cover_type;
		}

		public void setCover_type(int cover_type) {
			this.cover_type = cover_type;
		}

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

		public void setOrigin_name(String origin_name) {
		this.origin_name = origin_name;
		 }
		 public String getOrigin_name() {
		 return origin_name;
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

		public void setIs_recomment(int is_recomment) {
		this.is_recomment = is_recomment;
		 }
		 public int getIs_recomment() {
		 return is_recomment;
		 }

		public void setPublisher_id(int publisher_id) {
		this.publisher_id = publisher_id;
		 }
		 public int getPublisher_id() {
		 return publisher_id;
		 }

		public void setCover_pic(String cover_pic) {
		this.cover_pic = cover_pic;
		 }
		 public String getCover_pic() {
		 return cover_pic;
		 }

		public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
		 }
		 public int getChannel_id() {
		 return channel_id;
		 }

		/**
		 * The same accessor pair as in Recommend_list; cover_type and this list are set
		 * independently here too.
		 */
		public List<String> getCover_pic_arr() {
			return cover_pic_arr;
		}

		public void setCover_pic_arr(List<String> cover_pic_arr) {
			this.cover_pic_arr = cover_pic_arr;
		}

		public void setRelease_time(String release_time) {
		this.release_time = release_time;
		 }
		 public String getRelease_time() {
		 return release_time;
		 }

		public void setClick_num_str(String click_num_str) {
		this.click_num_str = click_num_str;
		 }
		 public String getClick_num_str() {
		 return click_num_str;
		 }

		public void setPublisher_name(String publisher_name) {
		this.publisher_name = publisher_name;
		 }
		 public String getPublisher_name() {
		 return publisher_name;
		 }

		public void setLabel(String label) {
		this.label = label;
		 }
		 public String getLabel() {
		 return label;
		 }

	}
}
