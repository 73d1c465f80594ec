/*
 * Holds one page of country search results: a list of country entries, a total, a next-page link
 * and a nested Page_info with the current paging position. Both nested types are non-static inner
 * classes, so they can only be created through an enclosing instance, and serializing them also
 * writes that instance. The list getter returns the stored reference itself, so callers see and
 * make changes in place, and a null list is returned unchanged. No field is checked against
 * another, for example total against the list size.
 */
package com.telveno.oversea.data;

import java.io.Serializable;
import java.util.List;

/**
 * 移民留学国别搜索数据 实体类
 */
public class OverseaModuleCountryAreaData  implements Serializable{
	private List<Ovsproject_country> ovsproject_country; /** 国别相关数据*/
	private int total; /** 总个数*/
	private String nextpage_url; /** 下一页的url*/
	private Page_info page_info; /** 当前页码信息*/
	/**
	 * This next_page is a string while Page_info.next_page is an int, so the same name holds
	 * values of different types at two levels.
	 */
	private String next_page; /** 总共多少页*/
	public void setOvsproject_country(
			List<Ovsproject_country> ovsproject_country) {
		this.ovsproject_country = ovsproject_country;
	}
	public List<Ovsproject_country> getOvsproject_country() {
		return ovsproject_country;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public int getTotal() {
		return total;
	}
	public void setNextpage_url(String nextpage_url) {
		this.nextpage_url = nextpage_url;
	}
	public String getNextpage_url() {
		return nextpage_url;
	}
	public void setPage_info(Page_info page_info) {
		this.page_info = page_info;
	}
	public Page_info getPage_info() {
		return page_info;
	}
	public void setNext_page(String next_page) {
		this.next_page = next_page;
	}
	public String getNext_page() {
		return next_page;
	}
	
	/**
	 * curent_page and previous_page are strings but total_pages and next_page are ints, so
	 * comparing curent_page with total_pages, say "2" against 5, needs the string parsed first;
	 * unset ints read as 0.
	 */
	public class Page_info  implements Serializable{
		private String curent_page; /** 获取页码*/
		private int total_pages; /** 总共多少页*/
		private String previous_page; /** 上一页*/
		private int next_page; /** 下一页*/
		public void setCurent_page(String curent_page) {
			this.curent_page = curent_page;
		}
		public String getCurent_page() {
			return curent_page;
		}
		public void setTotal_pages(int total_pages) {
			this.total_pages = total_pages;
		}
		public int getTotal_pages() {
			return total_pages;
		}
		public void setPrevious_page(String previous_page) {
			this.previous_page = previous_page;
		}
		public String getPrevious_page() {
			return previous_page;
		}
		public void setNext_page(int next_page) {
			this.next_page = next_page;
		}
		public int getNext_page() {
			return next_page;
		}
		
	}
	/**
	 * One country entry; continent_id and score are held as strings while is_show, is_hot and
	 * liked are ints, so unset flags read as 0 and unset strings as null.
	 */
	public class Ovsproject_country  implements Serializable{
		private int c_id; 	/** 国别id*/
	    private String name; 	/** 国名*/
	    private String full_name; 	/** 国名全称*/
	    private String name_en; 	/** 国名英文*/
	    private String money_unit; 	/** 货币单位*/
	    private String continent_id; 	/** 所属洲id*/
	    private String national_flag; 	/** 国旗*/
	    /**
	     * banner_pc and banner_m are separate strings, and neither falls back to the other when
	     * null.
	     */
	    private String banner_pc; 	/** 国别Pc端banner*/
	    private String banner_m; 	/** 国别移动端banner*/
	    private String score_info; 	/** 打分信息*/
	    private String score; 	/** 打分*/
	    private int is_show; 	/** 是否在首页显示 国别*/
	    private int is_hot; 	/** 是否是热门国别*/
	    /**
	     * cata_ids is kept as a single string, and this class never splits or parses it.
	     */
	    private String cata_ids; 	/** 热门相关分类*/
	    private int add_time; 	/** 添加时间*/
	    private String description; 	/** 国别描述*/
	    /**
	     * liked is stored per entry, so changing it through setLiked affects only this object and
	     * no other copy of the same country.
	     */
	    private int liked; 	/** 是否收藏*/
		public void setC_id(int c_id) {
			this.c_id = c_id;
		}
		public int getC_id() {
			return c_id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
		public void setFull_name(String full_name) {
			this.full_name = full_name;
		}
		public String getFull_name() {
			return full_name;
		}
		public void setName_en(String name_en) {
			this.name_en = name_en;
		}
		public String getName_en() {
			return name_en;
		}
		public void setMoney_unit(String money_unit) {
			this.money_unit = money_unit;
		}
		public String getMoney_unit() {
			return money_unit;
		}
		public void setContinent_id(String continent_id) {
			this.continent_id = continent_id;
		}
		public String getContinent_id() {
			return continent_id;
		}
		public void setNational_flag(String national_flag) {
			this.national_flag = national_flag;
		}
		public String getNational_flag() {
			return national_flag;
		}
		public void setBanner_pc(String banner_pc) {
			this.banner_pc = banner_pc;
		}
		public String getBanner_pc() {
			return banner_pc;
		}
		public void setBanner_m(String banner_m) {
			this.banner_m = banner_m;
		}
		public String getBanner_m() {
			return banner_m;
		}
		public void setScore_info(String score_info) {
			this.score_info = score_info;
		}
		public String getScore_info() {
			return score_info;
		}
		public void setScore(String score) {
			this.score = score;
		}
		public String getScore() {
			return score;
		}
		public void setIs_show(int is_show) {
			this.is_show = is_show;
		}
		public int getIs_show() {
			return is_show;
		}
		public void setIs_hot(int is_hot) {
			this.is_hot = is_hot;
		}
		public int getIs_hot() {
			return is_hot;
		}
		public void setCata_ids(String cata_ids) {
			this.cata_ids = cata_ids;
		}
		public String getCata_ids() {
			return cata_ids;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getDescription() {
			return description;
		}
		public void setAdd_time(int add_time) {
			this.add_time = add_time;
		}
		public int getAdd_time() {
			return add_time;
		}
		public void setLiked(int liked) {
			this.liked = liked;
		}
		public int getLiked() {
			return liked;
		}
	    
	}
}
