/*
 * Holds one flat, serializable record of ad fields, each with a setter that stores the value given
 * and a getter that returns it; nothing is computed or checked, so unset fields stay null or 0.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * Shares all but one of its ad fields with Hot_country in OverseaModuleHomeOtherAllData. No common
 * type links them, so a renamed or added field must be changed in both.
 */
public class OverseaModuleHomeSlidingData implements Serializable{
	private int ad_id;
	private int position_id;
	private int media_type;
	private String ad_name;
	private String ad_title;
	private String ad_subtitle;
	private String ad_link;
	/**
	 * The only field this record has that Hot_country lacks. It is kept as an uninterpreted
	 * string.
	 */
	private String ad_code;
	/**
	 * Start and end are separate ints with no ordering check, so a record can have end_time before
	 * start_time.
	 */
	private int start_time;
	private int end_time;
	private int c_id;
	private int p_id;
	private int click_count;
	private int enabled;
	private int sort_order;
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
