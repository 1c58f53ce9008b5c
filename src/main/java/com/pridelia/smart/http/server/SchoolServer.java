/*
 * Declares the school-side HTTP API as one Retrofit interface. Each method maps to a path and
 * returns an RxJava Observable, mostly wrapped in the project's BaseObjResult, BaseObjListResult
 * or BaseRowsResult envelopes. Paged lists take pageNum and pageSize integers as query parameters,
 * submissions post one of the nested classes as the request body, and the nested Builder obtains
 * an implementation from HttpUtils under the "api/school/" prefix. No request is sent until a
 * caller subscribes to the returned Observable.
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.AdBean;
import com.pridelia.smart.core.bean.AirPaymentBean;
import com.pridelia.smart.core.bean.home.HomeBean;
import com.pridelia.smart.core.bean.main.SelectBean;
import com.pridelia.smart.core.bean.payment.LivingPaymentBean;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.core.bean.school.BaseinfoBean;
import com.pridelia.smart.core.bean.school.DormBean;
import com.pridelia.smart.core.bean.school.EpairTypeBean;
import com.pridelia.smart.core.bean.school.ExamLiteratureBean;
import com.pridelia.smart.core.bean.school.ExamMajorBean;
import com.pridelia.smart.core.bean.school.ExamNoticeBean;
import com.pridelia.smart.core.bean.school.ExamNoticeLiteratureBean;
import com.pridelia.smart.core.bean.school.FoundListBean;
import com.pridelia.smart.core.bean.school.MyRecordeBean;
import com.pridelia.smart.core.bean.school.PaymentDetailBean;
import com.pridelia.smart.core.bean.school.RecordDetailBean;
import com.pridelia.smart.core.bean.school.RecordListBean;
import com.pridelia.smart.core.bean.school.RecordeDetailsBean;
import com.pridelia.smart.core.bean.school.ReportDetailBean;
import com.pridelia.smart.core.bean.school.ReportListBean;
import com.pridelia.smart.core.bean.school.ReportTypeBean;
import com.pridelia.smart.core.bean.school.SchoolHeadlinesBean;
import com.pridelia.smart.core.bean.school.SelectListBean;
import com.pridelia.smart.core.bean.school.ShowListBean;
import com.pridelia.smart.http.HttpUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method that takes pageNum and pageSize returns BaseRowsResult, and only getSelect and
 * selectList use BaseObjListResult. State-changing actions such as star, deleteCollection and the
 * coupon claims are declared as GET, so their arguments travel in the URL query string.
 */
public interface SchoolServer {
    /**
     * Takes no arguments and returns a single HomeBean inside BaseObjResult, unlike the paged
     * lists further down.
     */
    @GET("school/index")
    Observable<BaseObjResult<HomeBean>> index();

    /**
     * Sends no paging parameters and returns SelectBean items in a BaseObjListResult rather than
     * the row envelope used by the paged lists.
     */
    @GET("school/getSelect")
    Observable<BaseObjListResult<SelectBean>> getSelect();

    /**
     * 院系下拉列表
     */
    @GET("school-department/selectList")
    Observable<BaseObjListResult<SelectListBean>> selectList();

    /**
     * 建议咨询提交
     */
    @POST("school-suggestion/create")
    Observable<BaseObjResult<Object>> create(@Body Suggestion suggestion);

    /**
     * 学校活动轮播图列表
     */
    @GET("schoolActivitiesBanner/showList")
    Observable<BaseRowsResult<AdBean>> showListBanner();

    /**
     * 空调缴费列表
     */
    @GET("air-payment/list")
    Observable<BaseRowsResult<AirPaymentBean>> airPayment();


    /**
     * 学校活动列表
     */
    @GET("schoolActivities/showList")
    Observable<BaseRowsResult<ShowListBean>> showList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 是否登陆并实名认证
     */
    @GET("schoolStudent/whetherRealName")
    Observable<BaseObjResult<Boolean> > whetherRealName();

    /**
     * 查询宿舍楼
     */
    @GET("air-payment/baseinfo")
    Observable<BaseObjResult<BaseinfoBean>> building();

    /**
     * 查询宿舍
     */
    @GET("school-dorm/list")
    Observable<BaseRowsResult<DormBean>> dorm(@Query("collectionId")String collectionId,@Query("dormName")String dormName);

    /**
     * 提交订单
     */
    @POST("air-payment/submit")
    Observable<BaseObjResult<String>> payment(@Body Payment payment);

    /**
     * Unlike its neighbours, this returns the raw okhttp3 ResponseBody, so no envelope is parsed
     * and the subscriber must read and close the body itself. orderId is a String, the same type
     * that payment() yields, and payType is passed through unchanged.
     */
    @GET("air-payment/pay")
    Observable<ResponseBody> paymentPay(@Query("orderId") String orderId, @Query("payType")String payType);

    /**
     * Looks up one payment by its id query string and returns a PaymentDetailBean in the usual
     * BaseObjResult envelope.
     */
    @GET("air-payment/detail")
    Observable<BaseObjResult<PaymentDetailBean>> paymentDetail(@Query("id") String id);

    /**
     * 学校头条
     */
    @GET("school-headlines/showList")
    Observable<BaseRowsResult<SchoolHeadlinesBean>> schoolHeadlines(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 生活缴费列表
     */
    @GET("schoolPayFunction/getList")
    Observable<BaseRowsResult<LivingPaymentBean>> schoolPayFunction();

    /**
     * 取消收藏
     */
    @GET("studentTakeoutCollection/deleteCollection")
    Observable<BaseObjResult<SchoolHeadlinesBean>> deleteCollection(@Query("collectionId")String collectionId, @Query("businessType")String businessType);

    /**
     * 收藏外卖
     */
    @GET("studentTakeoutCollection/star")
    Observable<BaseObjResult<Object>> star(@Query("takeoutId")String takeoutId);

    /**
     * 收藏商超
     */
    @GET("studentSupermarketCollection/star")
    Observable<BaseObjResult<Object>> studentSupermarketCollection(@Query("supermarket")String supermarket);
    /**
     * 领取商超优惠券
     */
    @GET("studentCoupon/receiveSupermarketCoupon")
    Observable<BaseObjResult<String>> receiveSupermarketCoupon(@Query("couponId")String couponId);

    /**
     * 领取外卖优惠券
     */
    @GET("studentCoupon/receiveTakeoutCoupon")
    Observable<BaseObjResult<String>> receiveTakeoutCoupon(@Query("couponId")String couponId);

    /**
     * 报修类型列表
     */
    @GET("school-repair-type/list")
    Observable<BaseRowsResult<EpairTypeBean>> epairTypeList();

    /**
     * 维修报修提交
     */
    @POST("school-repair-report/submitReport")
    Observable<BaseObjResult<Object>> submitReport(@Body SubmitReport submitReport);

    /**
     * 维修报修记录列表
     */
    @GET("school-repair-report/list")
    Observable<BaseRowsResult<ReportListBean>> reportList(@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);

    /**
     * 维修报修单详情
     */
    @GET("school-repair-report/detail")
    Observable<BaseObjResult<ReportDetailBean>> reportDetail(@Query("id")String id);

    /**
     * 报失类型列表
     */
    @GET("school-report-type/list")
    Observable<BaseRowsResult<ReportTypeBean>> reportTypeList();

    /**
     * 遗失物品提交
     */
    @POST("school-report-record/submitReport")
    Observable<BaseObjResult<Object>> recordSubmitReport(@Body RecordSubmitReport recordSubmitReport);

    /**
     * 遗失物品记录列表
     */
    @GET("school-report-record/list")
    Observable<BaseRowsResult<RecordListBean>> recordList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 遗失物品记录详情
     */
    @GET("school-report-record/detail")
    Observable<BaseObjResult<RecordDetailBean>> recordDetail(@Query("id")String id);

    /**
     * 物品租借提交
     */
    @POST("school-goods-leasing/create")
    Observable<BaseObjResult<Object>> goodsCreate(@Body LeasingCreateBean leasingCreateBean);

    /**
     * 我的物品租借记录
     */
    @GET("school-goods-leasing/myRecord")
    Observable<BaseRowsResult<MyRecordeBean>> myRecorde(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 租借物品详情
     */
    @GET("school-goods-leasing/details")
    Observable<BaseObjResult<RecordeDetailsBean>> recordeDetails(@Query("id")String id);


    /**
     * 研究生考试-轮播图
     */
    @GET("school-postgraduate-exam-banner/showList")
    Observable<BaseRowsResult<AdBean>> examBanne();


    /**
     * 研究生考试-考研文章数据（考研部分）
     */
    @GET("school-postgraduate-exam-literature/showList")
    Observable<BaseRowsResult<ExamLiteratureBean>> examLiterature(@Query("title")String title,@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);


    /**
     * 研究生考试-考研专业 （考研部分）
     */
    @GET("school-postgraduate-exam-major/showList")
    Observable<BaseRowsResult<ExamMajorBean>> examMajor(@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);

    /**
     * 研究生考试-考试通知(考研部分)
     */
    @GET("school-postgraduate-exam-notice/showList")
    Observable<BaseRowsResult<ExamNoticeBean>> examNotice(@Query("noticeTypeId")String noticeTypeId,@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);

    /**
     * 研究生考试-考试通知类型(考研部分)
     */
    @GET("school-postgraduate-exam-notice-type/showList")
    Observable<BaseRowsResult<ExamNoticeLiteratureBean>> literatureShowList();

    //失物招领列表
    @GET("school-lost-and-found/showList")
    Observable<BaseRowsResult<FoundListBean>> foundList(@Query("name")String name,@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);

    /**
     * 建议反馈数据对象
     */
    class Suggestion {
        /**
         * This is the only field of the body posted by create(), so the request carries just the
         * suggestion text.
         */
        public String suggestionContent;
    }

    /**
     * 提交订单数据对象
     */
    class Payment implements Serializable {
        /**
         * All ids, amounts and studentCount are Strings, so the caller formats them, and nothing
         * checks any field before payment() posts the object.
         */
        public String buildingId;
        public String depositAmount;
        public String totalAmount;//合计
        public String perDepositAmount;
        public String airAmount;
        public String dormId;
        public String perAirAmount;
        public String payYearsId;
        /**
         * studentCount is held apart from studentList, so nothing keeps it equal to the list size;
         * the caller has to keep the two in step.
         */
        public String studentCount;
        /**
         * Payment implements Serializable, but Java serialization of this list succeeds only if
         * PayerInformationBean is serializable as well.
         */
        public List<PayerInformationBean> studentList;


    }
    /**
     * Body for submitReport(): the contact mobile and repairMobile are separate strings, and the
     * location is sent as an addressId reference rather than address text.
     */
    class SubmitReport {
        public String repairTypeId;
        public String name;
        public String mobile;
        public String repairMobile;
        public String addressId;
        public String content;
        /**
         * Images travel as a list of strings rather than file data, so whatever they refer to has
         * to exist before the report is submitted.
         */
        public List<String> imageUrls;
    }
    /**
     * Body for recordSubmitReport(): it mirrors SubmitReport but takes free-text address instead
     * of addressId and has no repairMobile.
     */
    class RecordSubmitReport {
        public String reportTypeId;
        public String name;
        public String mobile;
        public String address;
        public String content;
        public List<String> imageUrls;
    }
    /**
     * Body for goodsCreate(): every field, including usageTime and rentalTime, is a String, so the
     * caller chooses the format and no time parsing happens here.
     */
    class LeasingCreateBean {
        public String departmentId;
        public String leaseholder;
        public String leaseholderMobile;
        public String usageTime;
        public String rentalTime;
        public String rentalItems;
    }

    public static class Builder {
        public static SchoolServer getServer() {
            // Delegates to the HttpUtils singleton on each call, passing this interface and the
            // "api/school/" prefix, so callers use this method instead of implementing the
            // interface themselves.
            return HttpUtils.getInstance().getServer(SchoolServer.class, "api/school/");
        }
    }
}
