/*
 * Plain holder for one directory entry. The name and the address each have one field per language
 * (En, Th and Zh), each with a getter and a setter. A language left unset stays null, and nothing
 * here falls back to another language.
 */
package com.dalnovex.siamwedding.dto;

/**
 * One directory entry: name and address in English, Thai and Chinese, and its contacts. Nothing
 * here picks a language; the adapter does.
 */
public class DirectoryDetailDTO{
	private String nameEn;
	private String nameTh;
	private String nameZh;
	private String addressEn;
	private String addressTh;
	private String addressZh;
	/**
	 * Telephones and emails are one String each despite their plural names; nothing here splits
	 * them into separate entries.
	 */
	private String telephones;
	private String emails;
	private String website;

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getNameTh() {
		return nameTh;
	}

	public void setNameTh(String nameTh) {
		this.nameTh = nameTh;
	}

	public String getNameZh() {
		return nameZh;
	}

	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public void setAddressEn(String addressEn) {
		this.addressEn = addressEn;
	}

	public String getAddressTh() {
		return addressTh;
	}

	public void setAddressTh(String addressTh) {
		this.addressTh = addressTh;
	}

	public String getAddressZh() {
		return addressZh;
	}

	public void setAddressZh(String addressZh) {
		this.addressZh = addressZh;
	}

	public String getTelephones() {
		return telephones;
	}

	public void setTelephones(String telephones) {
		this.telephones = telephones;
	}

	public String getEmails() {
		return emails;
	}

	public void setEmails(String emails) {
		this.emails = emails;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

}
