/*
 * Implements ChatDao for the Chat table. The constructor builds one insertion adapter and four
 * reusable SQL statements. Each write method borrows one of them, binds its arguments, runs it in
 * its own transaction and then hands it back. The two counts run one-off queries through DBUtil,
 * while the paging factory creates data sources that turn cursor rows into ChatEntity objects
 * column by column. Nullable fields map to SQL NULL in both directions, booleans are stored as 1
 * or 0, mime types pass through RoomMimeTypeConverter, and BotActionType is stored as its constant
 * name by the two private switch helpers.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;
import com.elvalio.revechatsdk.data.local.sdkDatabase.typeConverter.RoomMimeTypeConverter;
import com.elvalio.revechatsdk.utils.BotActionType;
import com.elvalio.revechatsdk.utils.MimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChatDao_Impl implements ChatDao {
  /**
   * Every statement, transaction and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ChatEntity in one statement and gives back the new row id.
   */
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  /**
   * Each shared statement is prepared once and then reused across calls. After acquire hands one
   * out, release must give it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllChat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTypingNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReply;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions 1 to 16 used in bind. nullif(?, 0) turns an
        // id of 0 into NULL, so a new entity gets a key assigned by SQLite, while OR REPLACE
        // overwrites an existing row when a conflicting key is inserted again.
        return "INSERT OR REPLACE INTO `Chat` (`account_id`,`peer_id`,`time`,`message`,`message_type`,`delivery_status`,`sender_name`,`message_id`,`mime_type`,`bot_action_type`,`is_uploaded`,`is_downloaded`,`profile_picture`,`botReplyDone`,`stackedMessage`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getPeerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPeerId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMessageType());
        }
        if (value.getDeliveryStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeliveryStatus());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderName());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        // The mime type is converted to text first, so a null returned by the converter is stored
        // as NULL.
        final String _tmp = RoomMimeTypeConverter.toString(value.getMimeType());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getBotActionType() == null) {
          stmt.bindNull(10);
        } else {
          // The enum is stored by its exact constant name, for example Carousel becomes the text
          // "Carousel".
          stmt.bindString(10, __BotActionType_enumToString(value.getBotActionType()));
        }
        if (value.isUploaded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.isUploaded());
        }
        if (value.isDownloaded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isDownloaded());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfilePicture());
        }
        // botReplyDone is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp_1 = value.getBotReplyDone() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // stackedMessage keeps three states: null is stored as NULL, true as 1 and false as 0.
        final Integer _tmp_2;
        if (value.getStackedMessage() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getStackedMessage() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // The id is always bound; an id of 0 reaches nullif above and becomes NULL.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfClearAllChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the Chat table, whatever its type or account.
        final String _query = "DELETE FROM Chat";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new flag and the second takes the message id to match.
        final String _query = "UPDATE Chat SET is_uploaded=? WHERE message_id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTypingNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose message_type is 6, leaving all other rows untouched.
        final String _query = "DELETE FROM Chat where message_type=6 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReply = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the matching rows by setting botReplyDone to 1; no other column changes.
        final String _query = "UPDATE Chat SET botReplyDone=1 WHERE message_id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChatEntity chatEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatEntity.insertAndReturnId(chatEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllChat() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block, so it goes back for reuse even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllChat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllChat.release(_stmt);
    }
  }

  @Override
  public void updateUploadStatus(final int isUploaded, final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadStatus.acquire();
    int _argIndex = 1;
    // The flag is stored exactly as passed, with no range check; passing 2 stores 2.
    _stmt.bindLong(_argIndex, isUploaded);
    _argIndex = 2;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadStatus.release(_stmt);
    }
  }

  @Override
  public void deleteTypingNotification() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTypingNotification.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTypingNotification.release(_stmt);
    }
  }

  @Override
  public void updateReply(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReply.acquire();
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReply.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, ChatEntity> getAllLivedPagedMessage() {
    final String _sql = "SELECT * FROM Chat";
    // One query object with no arguments is created here and shared by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ChatEntity>() {
      @Override
      public LimitOffsetDataSource<ChatEntity> create() {
        return new LimitOffsetDataSource<ChatEntity>(__db, _statement, false, true, "Chat") {
          @Override
          protected List<ChatEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name for each page loaded, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
            final int _cursorIndexOfPeerId = CursorUtil.getColumnIndexOrThrow(cursor, "peer_id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_status");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
            final int _cursorIndexOfBotActionType = CursorUtil.getColumnIndexOrThrow(cursor, "bot_action_type");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "is_downloaded");
            final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(cursor, "profile_picture");
            final int _cursorIndexOfBotReplyDone = CursorUtil.getColumnIndexOrThrow(cursor, "botReplyDone");
            final int _cursorIndexOfStackedMessage = CursorUtil.getColumnIndexOrThrow(cursor, "stackedMessage");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list starts sized to the cursor's row count, so adding the rows does not grow
            // it.
            final List<ChatEntity> _result = new ArrayList<ChatEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatEntity _item;
              final String _tmpAccountId;
              if (cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpPeerId;
              if (cursor.isNull(_cursorIndexOfPeerId)) {
                _tmpPeerId = null;
              } else {
                _tmpPeerId = cursor.getString(_cursorIndexOfPeerId);
              }
              final Long _tmpTime;
              if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime);
              }
              final String _tmpMessage;
              if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
              }
              final Integer _tmpMessageType;
              if (cursor.isNull(_cursorIndexOfMessageType)) {
                _tmpMessageType = null;
              } else {
                _tmpMessageType = cursor.getInt(_cursorIndexOfMessageType);
              }
              final Integer _tmpDeliveryStatus;
              if (cursor.isNull(_cursorIndexOfDeliveryStatus)) {
                _tmpDeliveryStatus = null;
              } else {
                _tmpDeliveryStatus = cursor.getInt(_cursorIndexOfDeliveryStatus);
              }
              final String _tmpSenderName;
              if (cursor.isNull(_cursorIndexOfSenderName)) {
                _tmpSenderName = null;
              } else {
                _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
              }
              final String _tmpMessageId;
              if (cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              }
              final MimeType _tmpMimeType;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMimeType)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMimeType);
              }
              // A NULL mime_type column reaches the converter as null.
              _tmpMimeType = RoomMimeTypeConverter.toMimeType(_tmp);
              final BotActionType _tmpBotActionType;
              // Unlike the other columns, this one has no isNull check before it is read. The
              // helper maps null to null and throws on any name it does not know.
              _tmpBotActionType = __BotActionType_stringToEnum(cursor.getString(_cursorIndexOfBotActionType));
              final Integer _tmpIsUploaded;
              if (cursor.isNull(_cursorIndexOfIsUploaded)) {
                _tmpIsUploaded = null;
              } else {
                _tmpIsUploaded = cursor.getInt(_cursorIndexOfIsUploaded);
              }
              final Integer _tmpIsDownloaded;
              if (cursor.isNull(_cursorIndexOfIsDownloaded)) {
                _tmpIsDownloaded = null;
              } else {
                _tmpIsDownloaded = cursor.getInt(_cursorIndexOfIsDownloaded);
              }
              final String _tmpProfilePicture;
              if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
              }
              final boolean _tmpBotReplyDone;
              final int _tmp_1;
              // Any non-zero value reads as true, so a stored 2 still gives true.
              _tmp_1 = cursor.getInt(_cursorIndexOfBotReplyDone);
              _tmpBotReplyDone = _tmp_1 != 0;
              final Boolean _tmpStackedMessage;
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfStackedMessage)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfStackedMessage);
              }
              // A NULL column gives null, 0 gives false, and any other number gives true,
              // mirroring how bind stores this field.
              if (_tmp_2 == null) {
                _tmpStackedMessage = null;
              } else {
                _tmpStackedMessage = _tmp_2 != 0;
              }
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              // The constructor arguments follow the same column order as the insert query.
              _item = new ChatEntity(_tmpAccountId,_tmpPeerId,_tmpTime,_tmpMessage,_tmpMessageType,_tmpDeliveryStatus,_tmpSenderName,_tmpMessageId,_tmpMimeType,_tmpBotActionType,_tmpIsUploaded,_tmpIsDownloaded,_tmpProfilePicture,_tmpBotReplyDone,_tmpStackedMessage,_tmpId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int getMessageIdCount(final String msgId) {
    final String _sql = "SELECT COUNT(message_id)  FROM Chat WHERE message_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor falls back to 0, although COUNT always returns a single row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading the result throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMessageCount() {
    final String _sql = "SELECT COUNT(*) FROM Chat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no type converters that callers must supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its exact name, and null to null. A constant not listed here throws
   * IllegalArgumentException and fails the insert before anything is written.
   */
  private String __BotActionType_enumToString(BotActionType _value) {
    if (_value == null) {
        return null;
    } else {
        switch (_value) {
            case Text:
              return "Text";
            case Image:
              return "Image";
            case Question:
              return "Question";
            case QuickReply:
              return "QuickReply";
            case Carousel:
              return "Carousel";
            case Button:
              return "Button";
            case Audio:
              return "Audio";
            case Video:
              return "Video";
            case QueueMessage:
              return "QueueMessage";
            case QueueWaitingMessage:
              return "QueueWaitingMessage";
            case QueuePromotionalVideo:
              return "QueuePromotionalVideo";
            case ChatAudioVideo:
              return "ChatAudioVideo";
            case Appointment:
              return "Appointment";
            case ChatTransfer:
              return "ChatTransfer";
            case EndChat:
              return "EndChat";
            case NONE:
              return "NONE";
            default:
              throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
  }

  /**
   * Matching is exact and case sensitive, so "text" throws IllegalArgumentException. That
   * exception leaves convertRows and fails the whole page being loaded.
   */
  private BotActionType __BotActionType_stringToEnum(String _value) {
    if (_value == null) {
        return null;
    } else {
        switch (_value) {
            case "Text":
              return BotActionType.Text;
            case "Image":
              return BotActionType.Image;
            case "Question":
              return BotActionType.Question;
            case "QuickReply":
              return BotActionType.QuickReply;
            case "Carousel":
              return BotActionType.Carousel;
            case "Button":
              return BotActionType.Button;
            case "Audio":
              return BotActionType.Audio;
            case "Video":
              return BotActionType.Video;
            case "QueueMessage":
              return BotActionType.QueueMessage;
            case "QueueWaitingMessage":
              return BotActionType.QueueWaitingMessage;
            case "QueuePromotionalVideo":
              return BotActionType.QueuePromotionalVideo;
            case "ChatAudioVideo":
              return BotActionType.ChatAudioVideo;
            case "Appointment":
              return BotActionType.Appointment;
            case "ChatTransfer":
              return BotActionType.ChatTransfer;
            case "EndChat":
              return BotActionType.EndChat;
            case "NONE":
              return BotActionType.NONE;
            default:
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
  }
}
