/*
 * Declares the Chat table operations that Room implements. An insert replaces a row on conflict,
 * updates and deletes select rows by message_id or message_type, and reads return a paged source
 * or counts.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;

/** Queries of the Chat table; ChatDao_Impl is their implementation. */
@Dao
public interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatEntity chatEntity);

    @Query("DELETE FROM Chat")
    void clearAllChat();

    @Query("UPDATE Chat SET is_uploaded=? WHERE message_id=? ")
    void updateUploadStatus(int isUploaded, String messageId);

    @Query("DELETE FROM Chat where message_type=6 ")
    void deleteTypingNotification();

    @Query("UPDATE Chat SET botReplyDone=1 WHERE message_id=?")
    void updateReply(String messageId);

    @Query("SELECT * FROM Chat")
    DataSource.Factory<Integer, ChatEntity> getAllLivedPagedMessage();

    /**
     * Returns 0 when no row has this id. A null msgId matches nothing, because = NULL is never
     * true.
     */
    @Query("SELECT COUNT(message_id)  FROM Chat WHERE message_id=? ")
    int getMessageIdCount(String msgId);

    @Query("SELECT COUNT(*) FROM Chat")
    int getMessageCount();
}
