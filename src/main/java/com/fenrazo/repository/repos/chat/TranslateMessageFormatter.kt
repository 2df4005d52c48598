package com.fenrazo.repository.repos.chat

import com.fenrazo.repository.db.entities.ChatMessageEntity

/**
 * @param it 翻译Batch内 依据 batchId, msgServerId, id 来将 ChatMessageEntity 放入 batch 中
 */
internal object TranslateMessageFormatter : (ChatMessageEntity) -> CharSequence {

  override fun invoke(it: ChatMessageEntity): CharSequence {
    // A null batchId leaves the last field empty, e.g. "12#5#".
    return "${it.msgServerId}#${it.id}#${it.batchId ?: ""}"
  }
}
