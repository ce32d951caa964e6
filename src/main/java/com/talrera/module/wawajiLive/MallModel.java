package com.talrera.module.wawajiLive;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.RecommendGoodsEntity;
import com.talrera.bean.SearchData;
import com.talrera.bean.SearchHotEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the mall search and recommendations (mall server).
 */
public interface MallModel {

    /**
     * Goods recommended beside goodsId ("" or "0" = none); type 1 asks for the search page list.
     */
    @GET("mall/recommendGoods")
    Call<BaseEntity<List<RecommendGoodsEntity>>> getRecommendGoods(@Query("sessionId") String sessionId,
                                                                  @Query("goodsId") String goodsId,
                                                                  @Query("type") int type);

    /**
     * Hot search words; type 1 = boxes, 2 = mall.
     */
    @GET("mall/searchHotValue")
    Call<BaseEntity<SearchHotEntity>> getSearchHotValue(@Query("sessionId") String sessionId, @Query("type") int type);

    /**
     * Searches goods and series by text; type 1 = boxes, 2 = mall, other = both.
     */
    @GET("mall/searchGoodsAndSeries")
    Call<BaseEntity<SearchData>> searchGoodsAndSeries(@Query("sessionId") String sessionId,
                                                      @Query("text") String text,
                                                      @Query("type") int type);
}
