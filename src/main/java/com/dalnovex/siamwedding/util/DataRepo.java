/*
 * In-memory holder for one currently chosen object of each kind: destination, promotion, hotel,
 * article category and article. Each slot starts null, a setter replaces the stored reference, and
 * a getter returns that same reference. Nothing is saved, so the values last only as long as this
 * instance.
 */
package com.dalnovex.siamwedding.util;

import android.content.Context;

import com.dalnovex.siamwedding.database.value.ArticleCategoryValue;
import com.dalnovex.siamwedding.database.value.ArticleValue;
import com.dalnovex.siamwedding.database.value.DestinationValue;
import com.dalnovex.siamwedding.database.value.HotelValue;
import com.dalnovex.siamwedding.dto.PromotionDTO;

public class DataRepo
{
	private Context context = null;
	private DestinationValue destinationValue = null;
	/**
	 * Unlike the other slots, this one holds a DTO type rather than a database value type.
	 */
	private PromotionDTO promotionValue = null;
	private HotelValue hotelValue = null;
	private ArticleCategoryValue articleCategoryValue=null;
	private ArticleValue articleValue=null;

	public DataRepo(Context aContext)
	{
		context = aContext;
	}

	public DestinationValue getDestinationValue() 
	{
		return destinationValue;
	}

	public void setDestinationValue(DestinationValue destinationValue) 
	{
		
		this.destinationValue = destinationValue;
	}

	public PromotionDTO getPromotionValue() 
	{
		return promotionValue;

	}

	public void setPromotionValue(PromotionDTO promotionValue)
	{
		this.promotionValue = promotionValue;
	}

	public HotelValue getHotelValue() 
	{
		return hotelValue;
	}

	public void setHotelValue(HotelValue hotelValue) 
	{
		this.hotelValue = hotelValue;
	}

	public ArticleCategoryValue getArticleCategoryValue() 
	{
		return articleCategoryValue;
	}

	public void setArticleCategoryValue(ArticleCategoryValue articleCategoryValue)
	{
		this.articleCategoryValue = articleCategoryValue;
	}

	public ArticleValue getArticleValue()
	{
		return articleValue;
	}

	public void setArticleValue(ArticleValue articleValue) 
	{
		this.articleValue = articleValue;
	}
}
