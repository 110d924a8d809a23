/*
 * Retrofit endpoints for the member profile, delivery addresses, regions, invoice records, image
 * uploads, customer-service info and feedback. Most calls post a RequestModel body to paths
 * resolved against the base URL, while the two uploads send multipart forms to a fixed absolute
 * URL. Each Observable runs its request on subscription.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.address.AddressAddOrUpdateRsp;
import com.welnora.purchase.model.address.AddressListRsp;
import com.welnora.purchase.model.address.region.RegionRsp;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.personal.PersonalInfoRsp;
import com.welnora.purchase.model.service.SeviceInfoRsp;
import com.welnora.purchase.model.setting.SuggestUploadImageRsp;
import com.welnora.purchase.model.ticket.TicketListRsp;
import com.welnora.purchase.model.ticket.UploadImageRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface PersonalApiService {

    @POST("/v2/agent/member/personal")
    Observable<PersonalInfoRsp> getPersonalInfo(@Body RequestModel personalRequest); // 获取个人信息

    @POST("/v2/agent/consignor")
    Observable<AddressListRsp> getAddressList(@Body RequestModel addressListRequest); // 获取收货地址列表

    @POST("/v2/agent/consignor/del")
    Observable<CommonRsp> deleteAddress(@Body RequestModel deleteAddressRequest);    // 删除地址

    @POST("/v2/agent/consignor/setaddress")
    Observable<CommonRsp> setAddressDefault(@Body RequestModel defaultAddressRequest);   // 默认地址

    @POST("/v2/agent/consignor/create")
    Observable<AddressAddOrUpdateRsp> addAddress(@Body RequestModel addAddressRequest);   // 添加地址

    /**
     * The edit path ends in a fixed segment, so every update posts to the same URL and the body
     * alone must identify which address changes.
     */
    @POST("/v2/agent/consignor/edit/1")
    Observable<AddressAddOrUpdateRsp> updateAddress(@Body RequestModel updateAddressRequest);    // 修改地址

    @POST("/v2/region/getregion")
    Observable<RegionRsp> getRegion(@Body RequestModel regionRequest);   // 获取地区

    /**
     * The invoice list, delete and store calls use the /v2/invoice prefix, while order-linked
     * invoice detail lives in OrderApiService.
     */
    @POST("/v2/invoice/index")
    Observable<TicketListRsp> getTicketList(@Body RequestModel ticketListRequest);  // 获取发票列表

    @POST("/v2/invoice/delete")
    Observable<CommonRsp> deleteTicket(@Body RequestModel deleteTicketRequest); // 删除发票

    @POST("/v2/invoice/store")
    Observable<CommonRsp> addOrUpdateTicket(@Body RequestModel ticketAddRequest);   // 添加/更新发票信息

    @Multipart
    @POST("https://assets.shop.example/api/uploadimg")
    Observable<UploadImageRsp> uploadTicketImage(@PartMap Map<String, RequestBody> params,
                                                 @Part MultipartBody.Part body);    // 上传发票图片

    @Multipart
    @POST("https://assets.shop.example/api/uploadimg")
    Observable<SuggestUploadImageRsp> uploadImage(@PartMap Map<String, RequestBody> params,
                                                  @Part MultipartBody.Part body); // 上传用户反馈图片

    /**
     * No parameter, so the POST carries an empty body.
     */
    @POST("/v2/service")
    Observable<SeviceInfoRsp> getCustomServiceInfo();  // 获取客服的信息

    @POST("/v2/agent/member/update")
    Observable<CommonRsp> updatePersonalInfo(@Body RequestModel personalUpdateRequest);  // 更新个人信息

    @POST("/submitfeedback")
    Observable<CommonRsp> commitSuggest(@Body RequestModel suggestRequest);    // 提交意见反馈

}
