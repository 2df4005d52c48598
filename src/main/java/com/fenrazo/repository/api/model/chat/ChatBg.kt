package com.fenrazo.repository.api.model.chat

/**
 * The chat backgrounds the server recommends: the address of each image.
 */
data class ChatBg(val list: List<String>?)
