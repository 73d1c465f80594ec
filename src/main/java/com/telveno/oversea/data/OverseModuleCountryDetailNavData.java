/*
 * Holds one tab entry of a country page as five plain values, all set together through the
 * constructor and changeable one by one through setters. No value is checked, so zero ids, a zero
 * type or a null title are stored unchanged.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 	国别页面的tab标签首页数据实体类
 * 
 *
 */
public class OverseModuleCountryDetailNavData implements Serializable {
	private String title; 		//标题
	private int country_id; 	//国家id
	private int parent_id; 		//父id
	private int cata_id; 		//分类id
	private int type; 			//展示类型
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCountry_id() {
		return country_id;
	}
	public void setCountry_id(int country_id) {
		this.country_id = country_id;
	}
	public int getParent_id() {
		return parent_id;
	}
	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}
	public int getCata_id() {
		return cata_id;
	}
	public void setCata_id(int cata_id) {
		this.cata_id = cata_id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * The only constructor takes every field, so no instance is built without all five values;
	 * arguments map onto fields in declaration order.
	 */
	public OverseModuleCountryDetailNavData(String title, int country_id,
			int parent_id, int cata_id, int type) {
		super();
		this.title = title;
		this.country_id = country_id;
		this.parent_id = parent_id;
		this.cata_id = cata_id;
		this.type = type;
	}
	
	
}
