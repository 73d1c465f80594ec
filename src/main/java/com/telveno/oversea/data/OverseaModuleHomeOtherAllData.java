/*
 * Holds the nested data of one serializable home-screen response as plain setter and getter
 * records. The outer object keeps four lists and a single Success_case, and both Overseas_cata and
 * Success_case carry a further list of their own nested records. No method computes or checks
 * anything. Every setter stores the reference it receives, and every getter returns that same
 * reference, so a caller that edits a returned list changes this object's contents. Each nested
 * record type is a non-static inner class. Any field that is never set keeps the Java default:
 * null for references and 0 for int.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization reaches the whole tree only because every nested type also implements
 * Serializable. Because the nested types are inner classes, each of their instances holds a hidden
 * reference to its enclosing object, and Java serialization writes that enclosing object along
 * with it.
 */
public class OverseaModuleHomeOtherAllData implements Serializable{
	/**
	 * None of the four lists is created here, so each stays null until its setter runs. Callers
	 * must check for null before iterating; they cannot assume an empty list.
	 */
	private List<Oversea_expert> oversea_expert;
	private List<Advice_article> advice_article;
	private List<Hot_country> hot_country;
	private List<Overseas_cata> overseas_cata;
	/**
	 * Unlike the four fields above, this holds one object rather than a list, and that object
	 * carries its own list of articles.
	 */
	private Success_case success_case;
	public void setOversea_expert(List<Oversea_expert> oversea_expert) {
		this.oversea_expert = oversea_expert;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through it changes
	 * what this object holds.
	 */
	public List<Oversea_expert> getOversea_expert() {
		return oversea_expert;
	}
	public void setAdvice_article(List<Advice_article> advice_article) {
		this.advice_article = advice_article;
	}
	public List<Advice_article> getAdvice_article() {
		return advice_article;
	}
	public void setHot_country(List<Hot_country> hot_country) {
		this.hot_country = hot_country;
	}
	public List<Hot_country> getHot_country() {
		return hot_country;
	}
	public void setOverseas_cata(List<Overseas_cata> overseas_cata) {
		this.overseas_cata = overseas_cata;
	}
	public List<Overseas_cata> getOverseas_cata() {
		return overseas_cata;
	}
	public void setSuccess_case(Success_case success_case) {
		this.success_case = success_case;
	}
	public Success_case getSuccess_case() {
		return success_case;
	}
	
	/**
	 * Being a non-static inner class, an instance can only be created through an outer instance,
	 * as in outer.new Oversea_expert(). Serializing one also writes that outer object.
	 */
	public class Oversea_expert implements Serializable{
		/**
		 * 海外专家
		 */
		private int id;
		private String expert_name;
		private String expert_speciality;
		private String expert_summary;
		private String expert_describe;
		private String expert_home_img;
		private String expert_detail_img;
		private String expert_thumb;
		/**
		 * The int is stored exactly as given, with no range check. What its values mean is decided
		 * by the code that reads it, not here.
		 */
		private int is_show;
		private int sort_order;
		/**
		 * Both counts are plain copies of received values. Nothing in this class increments,
		 * totals or compares them.
		 */
		private int order_total;
		private int untreated_count;
		/**
		 * Held in a 32-bit int, so this field cannot represent any value above 2147483647.
		 */
		private int add_time;
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setExpert_name(String expert_name) {
			this.expert_name = expert_name;
		}
		public String getExpert_name() {
			return expert_name;
		}
		public void setExpert_speciality(String expert_speciality) {
			this.expert_speciality = expert_speciality;
		}
		public String getExpert_speciality() {
			return expert_speciality;
		}
		public void setExpert_summary(String expert_summary) {
			this.expert_summary = expert_summary;
		}
		public String getExpert_summary() {
			return expert_summary;
		}
		public void setExpert_describe(String expert_describe) {
			this.expert_describe = expert_describe;
		}
		public String getExpert_describe() {
			return expert_describe;
		}
		public void setExpert_home_img(String expert_home_img) {
			this.expert_home_img = expert_home_img;
		}
		public String getExpert_home_img() {
			return expert_home_img;
		}
		public void setExpert_detail_img(String expert_detail_img) {
			this.expert_detail_img = expert_detail_img;
		}
		public String getExpert_detail_img() {
			return expert_detail_img;
		}
		public void setExpert_thumb(String expert_thumb) {
			this.expert_thumb = expert_thumb;
		}
		public String getExpert_thumb() {
			return expert_thumb;
		}
		public void setIs_show(int is_show) {
			this.is_show = is_show;
		}
		public int getIs_show() {
			return is_show;
		}
		public void setSort_order(int sort_order) {
			this.sort_order = sort_order;
		}
		public int getSort_order() {
			return sort_order;
		}
		public void setOrder_total(int order_total) {
			this.order_total = order_total;
		}
		public int getOrder_total() {
			return order_total;
		}
		public void setUntreated_count(int untreated_count) {
			this.untreated_count = untreated_count;
		}
		public int getUntreated_count() {
			return untreated_count;
		}
		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}
		public int getAdd_time() {
			return add_time;
		}
		
	}
	
	/**
	 * Holds only a title and a url string. Neither is validated or parsed, so an empty or
	 * malformed url passes through unchanged.
	 */
	public class Advice_article implements Serializable{
		private String title;
		private String url;
		public void setTitle(String title) {
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getUrl() {
			return url;
		}
		
	}
	
	/**
	 * Repeats the ad fields of OverseaModuleHomeSlidingData except ad_code, and adds name,
	 * national_flag, url and banner_m. The two classes share no common type, so a field change in
	 * one is not reflected in the other.
	 */
	public class Hot_country implements Serializable{
		private int ad_id;
		private int position_id;
		private int media_type;
		private String ad_name;
		private String ad_title;
		private String ad_subtitle;
		private String ad_link;
		/**
		 * Start and end are independent ints. Nothing requires start_time to be at or before
		 * end_time.
		 */
		private int start_time;
		private int end_time;
		private int c_id;
		private int p_id;
		private int click_count;
		private int enabled;
		private int sort_order;
		private String name;
		private String national_flag;
		private String url;
		private String banner_m;
		public String getBanner_m() {
			return banner_m;
		}
		public void setBanner_m(String banner_m) {
			this.banner_m = banner_m;
		}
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
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
		public void setNational_flag(String national_flag) {
			this.national_flag = national_flag;
		}
		public String getNational_flag() {
			return national_flag;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getUrl() {
			return url;
		}
	}
	
	/**
	 * Groups a list of projects under one category id and name. The category's cata_id and each
	 * project's own cata_id are separate fields that nothing here keeps in step. For example, a
	 * project placed in category 5's list can still report cata_id 7.
	 */
	public class Overseas_cata implements Serializable{
		private int cata_id;
		private String cata_name;
		private String cata_name_en;
		private String url;
		/**
		 * Null until set; as with the outer lists, no empty list is created by default.
		 */
		private List<Overseas_project> overseas_project;
		public void setCata_id(int cata_id) {
			this.cata_id = cata_id;
		}
		public int getCata_id() {
			return cata_id;
		}
		public void setCata_name(String cata_name) {
			this.cata_name = cata_name;
		}
		public String getCata_name() {
			return cata_name;
		}
		public void setCata_name_en(String cata_name_en) {
			this.cata_name_en = cata_name_en;
		}
		public String getCata_name_en() {
			return cata_name_en;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getUrl() {
			return url;
		}
		public void setOverseas_project(List<Overseas_project> overseas_project) {
			this.overseas_project = overseas_project;
		}
		public List<Overseas_project> getOverseas_project() {
			return overseas_project;
		}
		
		/**
		 * Nested two levels deep, so creating one takes two steps. First build an Overseas_cata
		 * from an outer instance, then call cata.new Overseas_project(). Serializing a project
		 * writes its Overseas_cata and, through that, the outer object.
		 */
		public class Overseas_project implements Serializable{
			private int project_id;
			private String project_title;
			private String project_desc;
			private String project_number;
			private int cata_id;
			private String project_img;
			private String label;
			private int c_id;
			private int attr_id;
			private int visa_type_id;
			/**
			 * Amounts and prices in this class are kept as strings, and no parsing or arithmetic
			 * happens here. Ordering them as strings gives the wrong numeric order:
			 * "100".compareTo("99") is negative, so "100" sorts first. Callers must parse before
			 * comparing.
			 */
			private String invest_amount;
			private String transaction_cycle;
			private int is_hot;
			private int is_push;
			private int status;
			private int add_time;
			private String add_user;
			private int edit_time;
			private String edit_user;
			/**
			 * The market, service, mobile and discount prices are four independent strings.
			 * Nothing derives one from another or checks that any of them is numeric.
			 */
			private String market_price;
			private String service_price;
			private String	mobile_price;
			private int project_type;
			private String en_title;
			/**
			 * Stored separately from cata_id, and no relation between the two ids is enforced.
			 */
			private int parent_cata_id;
			private String url;
			private String flag;
			private String discount_price;
			
			/**
			 * Its accessors appear further down with the others; like every other field here, it
			 * is passed through unchanged.
			 */
			private String properties_project;
			
			
			
			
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
			public void setProject_id(int project_id) {
				this.project_id = project_id;
			}
			public int getProject_id() {
				return project_id;
			}
			public void setProject_title(String project_title) {
				this.project_title = project_title;
			}
			public String getProject_title() {
				return project_title;
			}
			public void setProject_desc(String project_desc) {
				this.project_desc = project_desc;
			}
			public String getProject_desc() {
				return project_desc;
			}
			public void setProject_number(String project_number) {
				this.project_number = project_number;
			}
			public String getProject_number() {
				return project_number;
			}
			public void setCata_id(int cata_id) {
				this.cata_id = cata_id;
			}
			public int getCata_id() {
				return cata_id;
			}
			public void setProject_img(String project_img) {
				this.project_img = project_img;
			}
			public String getProject_img() {
				return project_img;
			}
			public void setLabel(String label) {
				this.label = label;
			}
			public String getLabel() {
				return label;
			}
			public void setC_id(int c_id) {
				this.c_id = c_id;
			}
			public int getC_id() {
				return c_id;
			}
			public void setAttr_id(int attr_id) {
				this.attr_id = attr_id;
			}
			public int getAttr_id() {
				return attr_id;
			}
			public void setVisa_type_id(int visa_type_id) {
				this.visa_type_id = visa_type_id;
			}
			public int getVisa_type_id() {
				return visa_type_id;
			}
			public void setInvest_amount(String invest_amount) {
				this.invest_amount = invest_amount;
			}
			public String getInvest_amount() {
				return invest_amount;
			}
			public void setTransaction_cycle(String transaction_cycle) {
				this.transaction_cycle = transaction_cycle;
			}
			public String getTransaction_cycle() {
				return transaction_cycle;
			}
			public void setIs_hot(int is_hot) {
				this.is_hot = is_hot;
			}
			public int getIs_hot() {
				return is_hot;
			}
			public void setIs_push(int is_push) {
				this.is_push = is_push;
			}
			public int getIs_push() {
				return is_push;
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
			public void setAdd_user(String add_user) {
				this.add_user = add_user;
			}
			public String getAdd_user() {
				return add_user;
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
			public void setMarket_price(String market_price) {
				this.market_price = market_price;
			}
			public String getMarket_price() {
				return market_price;
			}
			public void setService_price(String service_price) {
				this.service_price = service_price;
			}
			public String getService_price() {
				return service_price;
			}
			public void setMobile_price(String mobile_price) {
				this.mobile_price = mobile_price;
			}
			public String getMobile_price() {
				return mobile_price;
			}
			public void setProject_type(int project_type) {
				this.project_type = project_type;
			}
			public int getProject_type() {
				return project_type;
			}
			public void setEn_title(String en_title) {
				this.en_title = en_title;
			}
			public String getEn_title() {
				return en_title;
			}
			public void setProperties_project(String properties_project) {
				this.properties_project = properties_project;
			}
			public String getProperties_project() {
				return properties_project;
			}
			public void setParent_cata_id(int parent_cata_id) {
				this.parent_cata_id = parent_cata_id;
			}
			public int getParent_cata_id() {
				return parent_cata_id;
			}
			public void setUrl(String url) {
				this.url = url;
			}
			public String getUrl() {
				return url;
			}
			
			
		}
	}
	
	/**
	 * Holds one titled block of success-case content: a title, an English title, the sucess_more
	 * string and a list of articles. It is a single object rather than a list, so the outer class
	 * carries at most one.
	 */
	public class Success_case implements Serializable{
		private String sucess_title;
		private String sucess_en_title;
		private String sucess_more;
		
		/**
		 * Null until set. Its element type is an inner class of this class, so each article
		 * instance is bound to a Success_case.
		 */
		private List<Sucess_case_article> sucess_case_article;
		
		public void setSucess_title(String sucess_title) {
			this.sucess_title = sucess_title;
		}
		public String getSucess_title() {
			return sucess_title;
		}
		public void setSucess_en_title(String sucess_en_title) {
			this.sucess_en_title = sucess_en_title;
		}
		public String getSucess_en_title() {
			return sucess_en_title;
		}
		public void setSucess_more(String sucess_more) {
			this.sucess_more = sucess_more;
		}
		public String getSucess_more() {
			return sucess_more;
		}
		public void setSucess_case_article(List<Sucess_case_article> sucess_case_article) {
			this.sucess_case_article = sucess_case_article;
		}
		public List<Sucess_case_article> getSucess_case_article() {
			return sucess_case_article;
		}
		
		/**
		 * Nested two levels deep, like Overseas_project. Build it with successCase.new
		 * Sucess_case_article(), where successCase was itself created from an outer instance.
		 */
		public class Sucess_case_article implements Serializable{
			private int id;
			private int user_id;
			private String name;
			private String title;
			private int add_time;
			private int update_time;
			/**
			 * The counters views, img_count, tag_count and liked are copied as received. Nothing
			 * here increments them or checks them against the real images or tags.
			 */
			private int views;
			private int img_count;
			private int tag_count;
			private int status;
			/**
			 * Each of the three id fields holds a single string, not a list. This class neither
			 * splits it nor relates it to the int cata_id or project_id fields of other records.
			 */
			private String cata_ids;
			private String project_ids;
			private String country_ids;
			private String project_title;
			private String thumb;
			private int liked;
			
			/**
			 * 文章
			 */
				private int is_recommend;
				private int article_type_id;
				/**
				 * Stored whole as one string with no length limit or processing. A large body is
				 * carried, and serialized, in full.
				 */
				private String content;
			
			
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public String getProject_title() {
				return project_title;
			}
			public void setProject_title(String project_title) {
				this.project_title = project_title;
			}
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
			public void setTitle(String title) {
				this.title = title;
			}
			public String getTitle() {
				return title;
			}
			public void setAdd_time(int add_time) {
				this.add_time = add_time;
			}
			public int getAdd_time() {
				return add_time;
			}
			public void setUpdate_time(int update_time) {
				this.update_time = update_time;
			}
			public int getUpdate_time() {
				return update_time;
			}
			public void setViews(int views) {
				this.views = views;
			}
			public int getViews() {
				return views;
			}
			public void setImg_count(int img_count) {
				this.img_count = img_count;
			}
			public int getImg_count() {
				return img_count;
			}
			public void setTag_count(int tag_count) {
				this.tag_count = tag_count;
			}
			public int getTag_count() {
				return tag_count;
			}
			public void setStatus(int status) {
				this.status = status;
			}
			public int getStatus() {
				return status;
			}
			public void setIs_recommend(int is_recommend) {
				this.is_recommend = is_recommend;
			}
			public int getIs_recommend() {
				return is_recommend;
			}
			public void setArticle_type_id(int article_type_id) {
				this.article_type_id = article_type_id;
			}
			public int getArticle_type_id() {
				return article_type_id;
			}
			public void setCata_ids(String cata_ids) {
				this.cata_ids = cata_ids;
			}
			public String getCata_ids() {
				return cata_ids;
			}
			public void setProject_ids(String project_ids) {
				this.project_ids = project_ids;
			}
			public String getProject_ids() {
				return project_ids;
			}
			public void setCountry_ids(String country_ids) {
				this.country_ids = country_ids;
			}
			public String getCountry_ids() {
				return country_ids;
			}
			public void setContent(String content) {
				this.content = content;
			}
			public String getContent() {
				return content;
			}
			public void setThumb(String thumb) {
				this.thumb = thumb;
			}
			public String getThumb() {
				return thumb;
			}
			public void setLiked(int liked) {
				this.liked = liked;
			}
			public int getLiked() {
				return liked;
			}
		}
	}
	
}
