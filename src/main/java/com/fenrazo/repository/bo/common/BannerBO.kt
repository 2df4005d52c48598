package com.fenrazo.repository.bo.common

typealias BannerResponse = ListResponse<BannerBO>

/** A banner picture of the star ("101") or dynamic ("102") page. */
data class BannerBO(val id: String, val image: String?)
