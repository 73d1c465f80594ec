/*
 * Holds one deserialized payload made of a single category record and three lists: featured
 * projects, category groups, and question-and-answer entries. Every type here is a mutable holder
 * with no logic; each setter stores the given reference and each getter returns it unchanged. The
 * record types are non-static inner classes, so an instance can only be created through an
 * enclosing instance. Each such instance keeps a hidden reference to that enclosing object.
 * Project_cata declares its own Hot_project, Success and Refer types, so its lists are typed
 * separately from the top-level lists even where the fields match.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested record is an inner class, so serializing one also writes its hidden
 * enclosing-instance reference; that is why the outer class must stay Serializable. No
 * serialVersionUID is declared, so the stream id is computed from the class shape, and adding,
 * removing or renaming members changes it.
 */
public class OverseaModuleImmigrationServiceData implements Serializable{
	/**
	 * A single record rather than a list; it stays null until the setter is called.
	 */
	private Ovscata ovscata;
	/**
	 * Element type is the top-level Hot_project. It is not the Project_cata.Hot_project used
	 * inside category groups, so elements of one list cannot be added to the other.
	 */
	private List<Hot_project> hot_project;
	/**
	 * Each element carries its own nested lists of projects, success entries and refer entries.
	 */
	private List<Project_cata> project_cata;
	/**
	 * Null until set; an empty list and a missing list are kept apart only by the caller.
	 */
	private List<Interaction_answer> interaction_answer;



	/**
	 * Like every setter in this file, this stores the reference as given, with no null check and
	 * no copy.
	 */
	public void setOvscata(Ovscata ovscata) {
	this.ovscata = ovscata;
	 }
	 public Ovscata getOvscata() {
	 return ovscata;
	 }

	/**
	 * The list is kept by reference, so later changes the caller makes to it show through this
	 * object.
	 */
	public void setHot_project(List<Hot_project> hot_project) {
	this.hot_project = hot_project;
	 }
	 /**
	  * Returns the stored list itself, so adding to or removing from the result changes this
	  * object's state.
	  */
	 public List<Hot_project> getHot_project() {
	 return hot_project;
	 }

	public void setProject_cata(List<Project_cata> project_cata) {
	this.project_cata = project_cata;
	 }
	 public List<Project_cata> getProject_cata() {
	 return project_cata;
	 }

	public void setInteraction_answer(List<Interaction_answer> interaction_answer) {
	this.interaction_answer = interaction_answer;
	 }
	 public List<Interaction_answer> getInteraction_answer() {
	 return interaction_answer;
	 }

	/**
	 * To create one from outside, an enclosing instance is needed, as in outer.new Ovscata().
	 */
	public class Ovscata implements Serializable {
		private int cata_id;
		private String cata_name;
		/**
		 * An int field defaults to 0, so an unset parent id and an explicit 0 look the same.
		 */
		private int parent_cata_id;
		/**
		 * Kept as raw text together with allchildid; nothing here splits or checks the content.
		 */
		private String allparentid;
		private String allchildid;
		private String cata_name_en;
		private String cat_thumb;
		private String pc_img;
		private String app_img;
		/**
		 * Sort and status take any int without a range check.
		 */
		private int sort;
		private int status;
		private String description;
		/**
		 * Stored as an int here, whereas the liked fields of Success and Refer are Strings, so the
		 * values cannot be copied across directly.
		 */
		private int liked;
		/**
		 * Held as an int, so it cannot hold values beyond 2147483647.
		 */
		private int add_time;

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

		public void setParent_cata_id(int parent_cata_id) {
			this.parent_cata_id = parent_cata_id;
		}
		public int getParent_cata_id() {
			return parent_cata_id;
		}

		public void setAllparentid(String allparentid) {
			this.allparentid = allparentid;
		}
		public String getAllparentid() {
			return allparentid;
		}

		public void setAllchildid(String allchildid) {
			this.allchildid = allchildid;
		}
		public String getAllchildid() {
			return allchildid;
		}

		public void setCata_name_en(String cata_name_en) {
			this.cata_name_en = cata_name_en;
		}
		public String getCata_name_en() {
			return cata_name_en;
		}

		public void setCat_thumb(String cat_thumb) {
			this.cat_thumb = cat_thumb;
		}
		public String getCat_thumb() {
			return cat_thumb;
		}

		public void setPc_img(String pc_img) {
			this.pc_img = pc_img;
		}
		public String getPc_img() {
			return pc_img;
		}

		public void setApp_img(String app_img) {
			this.app_img = app_img;
		}
		public String getApp_img() {
			return app_img;
		}

		public void setSort(int sort) {
			this.sort = sort;
		}
		public int getSort() {
			return sort;
		}

		public void setStatus(int status) {
			this.status = status;
		}
		public int getStatus() {
			return status;
		}

		public void setDescription(String description) {
			this.description = description;
		}
		public String getDescription() {
			return description;
		}

		public void setLiked(int liked) {
			this.liked = liked;
		}
		public int getLiked() {
			return liked;
		}

		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}
		public int getAdd_time() {
			return add_time;
		}

	}

	/**
	 * Has the same field set as Project_cata.Hot_project, but the two are unrelated types, so a
	 * field added to one must be added to the other by hand.
	 */
	public class Hot_project implements Serializable {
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
		 * Amounts and prices in this class are Strings, so any arithmetic or numeric comparison
		 * needs parsing first; compared as text, "9" sorts after "10".
		 */
		private String invest_amount;
		private String transaction_cycle;
		/**
		 * Flag-like int fields accept any int value; 0 is also what an unset field reads as.
		 */
		private int is_hot;
		private int is_push;
		private int status;
		private int add_time;
		private String add_user;
		private int edit_time;
		private String edit_user;
		private int parent_cata_id;
		private String market_price;
		private String service_price;
		private String mobile_price;
		private String discount_price;
		private int project_type;
		private String en_title;
		private String properties_project;
		/**
		 * Free text with no format rule in this class.
		 */
		private String flag;

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		/**
		 * The accessors for flag and discount_price come before the others, but order has no
		 * effect on behavior.
		 */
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

		/**
		 * The parent category id appears both here and in Ovscata; nothing links the two values.
		 */
		public void setParent_cata_id(int parent_cata_id) {
			this.parent_cata_id = parent_cata_id;
		}
		public int getParent_cata_id() {
			return parent_cata_id;
		}

	}

	/**
	 * A category group: a name, a link and a link number, plus three lists of its own nested
	 * types.
	 */
	public class Project_cata implements Serializable {
		private String cata_name;
		private String url;
		private int c_id;
		/**
		 * Element type is Project_cata.Refer, declared further down inside this class.
		 */
		private List<Refer> refer;

		public int getC_id() {
			return c_id;
		}

		public void setC_id(int c_id) {
			this.c_id = c_id;
		}

		public List<Refer> getRefer() {
			return refer;
		}

		public void setRefer(List<Refer> refer) {
			this.refer = refer;
		}

		/**
		 * Inside Project_cata, the simple name Hot_project resolves to the nested class below,
		 * which shadows the top-level one. This list therefore differs in type from the outer
		 * hot_project list.
		 */
		private List<Hot_project> hot_project;
		/**
		 * List of the nested Success type, null until set.
		 */
		private List<Success> success;

		public void setCata_name(String cata_name) {
			this.cata_name = cata_name;
		}

		public String getCata_name() {
			return cata_name;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setHot_project(List<Hot_project> hot_project) {
			this.hot_project = hot_project;
		}

		public List<Hot_project> getHot_project() {
			return hot_project;
		}

		public void setSuccess(List<Success> success) {
			this.success = success;
		}

		public List<Success> getSuccess() {
			return success;
		}

		/**
		 * An instance needs an enclosing Project_cata, which in turn needs an outer instance, as
		 * in outer.new Project_cata().new Hot_project(). Converting from the top-level Hot_project
		 * has to be done field by field.
		 */
		public class Hot_project implements Serializable {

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
			private String invest_amount;
			private String transaction_cycle;
			private int is_hot;
			private int is_push;
			private int status;
			private int add_time;
			private String add_user;
			private int edit_time;
			private String edit_user;
			private int parent_cata_id;
			private String market_price;
			private String service_price;
			private String mobile_price;
			/**
			 * The same String-priced fields as the top-level class, with the same need for parsing
			 * before any arithmetic.
			 */
			private String discount_price;
			private int project_type;
			private String en_title;
			private String properties_project;
			private String flag;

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


		}

		/**
		 * Has the same field names and types as Refer, but Java treats the two as distinct types,
		 * so a list of one cannot be assigned to a list of the other.
		 */
		public class Success implements Serializable {
			private String liked;//点赞数
			private String name;//作者名
			private String project_title;//关键词
			/**
			 * The id is an int while the count fields above are Strings, so counts are carried as
			 * text and are not bounded by int range.
			 */
			private int id;
			private String title;
			/**
			 * Holds raw text; nothing here splits these id strings or checks that the ids exist.
			 */
			private String project_ids;
			private String country_ids;
			private String url;
			private int add_time;
			/**
			 * The date text and add_time are set separately, and nothing keeps them consistent.
			 */
			private String date;
			private String thumb;
			private String views;//浏览数

			public String getViews() {
				return views;
			}

			public void setViews(String views) {
				this.views = views;
			}

			public String getLiked() {
				return liked;
			}

			public void setLiked(String liked) {
				this.liked = liked;
			}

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

			public void setThumb(String thumb) {
				this.thumb = thumb;
			}

			public String getThumb() {
				return thumb;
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

			public void setAdd_time(int add_time) {
				this.add_time = add_time;
			}

			public int getAdd_time() {
				return add_time;
			}

			public void setCountry_ids(String country_ids) {
				this.country_ids = country_ids;
			}

			public String getCountry_ids() {
				return country_ids;
			}

			public void setProject_ids(String project_ids) {
				this.project_ids = project_ids;
			}

			public String getProject_ids() {
				return project_ids;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getUrl() {
				return url;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public String getDate() {
				return date;
			}

		}

		/**
		 * Carries the same fields as Success in a different order; keeping the two in step is a
		 * manual job.
		 */
		public class Refer implements Serializable {
			private String liked;
			private int id;
			private String title;
			private String project_ids;
			private String country_ids;
			private String url;
			private int add_time;
			private String date;
			private String thumb;
			/**
			 * The existing trailing notes hold only for the fields they sit on; the other fields
			 * carry no documented meaning in this class.
			 */
			private String name;//作者名
			private String project_title;//关键字
			private String views;//浏览数

			public String getViews() {
				return views;
			}

			public void setViews(String views) {
				this.views = views;
			}

			public String getLiked() {
				return liked;
			}

			public void setLiked(String liked) {
				this.liked = liked;
			}

			public void setThumb(String thumb) {
				this.thumb = thumb;
			}

			public String getThumb() {
				return thumb;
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

			public void setAdd_time(int add_time) {
				this.add_time = add_time;
			}

			public int getAdd_time() {
				return add_time;
			}

			public void setCountry_ids(String country_ids) {
				this.country_ids = country_ids;
			}

			public String getCountry_ids() {
				return country_ids;
			}

			public void setProject_ids(String project_ids) {
				this.project_ids = project_ids;
			}

			public String getProject_ids() {
				return project_ids;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getName() {
				return name;
			}

			public void setProject_title(String project_title) {
				this.project_title = project_title;
			}

			public String getProject_title() {
				return project_title;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getUrl() {
				return url;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public String getDate() {
				return date;
			}

		}
	}

	/**
	 * A question entry with its reply; the question text and the reply text are set independently.
	 */
	public class Interaction_answer implements Serializable {
		private int id;
		private int user_id;
		private String url;
		private String questioner;
		private int add_time;
		/**
		 * Any int is accepted; nothing ties this status to whether reply_cont is set.
		 */
		private int question_status;
		private String reply_cont;
		private String question;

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

		public void setQuestioner(String questioner) {
			this.questioner = questioner;
		}

		public String getQuestioner() {
			return questioner;
		}

		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}

		public int getAdd_time() {
			return add_time;
		}

		public void setQuestion_status(int question_status) {
			this.question_status = question_status;
		}

		public int getQuestion_status() {
			return question_status;
		}

		public void setReply_cont(String reply_cont) {
			this.reply_cont = reply_cont;
		}

		public String getReply_cont() {
			return reply_cont;
		}

		public void setQuestion(String question) {
			this.question = question;
		}

		public String getQuestion() {
			return question;
		}

		/**
		 * Like the other url fields in this file, the value is stored without any format check.
		 */
		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

	}
}
