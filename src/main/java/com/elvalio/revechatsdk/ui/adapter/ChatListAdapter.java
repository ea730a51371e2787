/*
 * Turns a paged list of chat rows into RecyclerView rows, choosing one layout and holder class for
 * each kind of message. getItemViewType reads each entity's message type, then its mime type or
 * bot action type, and maps them to an integer code. onCreateViewHolder inflates the layout and
 * builds the holder for that code, and onBindViewHolder then checks the holder's class and hands
 * it the entity. Rows whose type is null, unknown, or has no layout case all end up as the
 * empty-message row. DIFF_CALLBACK tells the paging base class which rows changed when a new list
 * is submitted.
 */
package com.elvalio.revechatsdk.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotAudioViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotButtonViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotCarouselViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotChatTransferViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotImageReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotQuestionReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotQuickReplyViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotVideoReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.AudioRecordSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.BotAppointmentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.ChatFeedbackViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.ImageReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.ImageSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.PdfReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.PdfSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.TextMessageLinkReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.TextMessageLinkSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.TextMessageReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.TextMessageSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.TypingViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.VideoReceivedViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders.VideoSentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.AgentViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.CallInfoViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.EmptyMessageViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.RecordListViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.RecordReceiveListViewHolder;
import com.elvalio.revechatsdk.ui.fragment.chat.viewHolders.SystemMessageViewHolder;
import com.elvalio.revechatsdk.utils.BotActionType;
import com.elvalio.revechatsdk.utils.MimeType;

/**
 * Holders for audio and chat-transfer rows also receive this adapter or its stored context, so the
 * public fields below are state that those holders can reach.
 */
public class ChatListAdapter extends PagedListAdapter<ChatEntity, RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Each must
     * be unique, because RecyclerView pools holders by this number and reuses a holder only for a
     * row with the same code. Person messages use 1 to 12, status rows use 100 to 103, the audio,
     * typing and call rows use 500 to 503, and bot rows use 600 to 615.
     */
    public static final int SYSTEM_MESSAGE_VIEW = 100;
    public static final int TEXT_MESSAGE_VIEW_SENT = 1;
    public static final String TAG = "ChatListAdapter";
    private static final int TEXT_MESSAGE_VIEW_RECEIVED = 2;
    private static final int TEXT_MESSAGE_VIEW_LINK_SENT = 3;
    private static final int TEXT_MESSAGE_VIEW_LINK_RECEIVED = 4;
    private static final int AUDIO_MESSAGE_VIEW_SENT = 5;
    private static final int AUDIO_MESSAGE_VIEW_RECEIVED = 6;
    private static final int IMAGE_MESSAGE_VIEW_SENT = 7;
    private static final int IMAGE_MESSAGE_VIEW_RECEIVED = 8;
    private static final int VIDEO_MESSAGE_VIEW_SENT = 9;
    private static final int VIDEO_MESSAGE_VIEW_RECEIVED = 10;
    private static final int PDF_MESSAGE_VIEW_SENT = 11;
    private static final int PDF_MESSAGE_VIEW_RECEIVED = 12;

    /**
     * Bot rows get their own codes even where their layout matches a person message, so a pooled
     * holder built for one kind is not handed a row of the other.
     */
    private static final int BOT_MESSAGE_TEXT_VIEW_RECEIVED = 600;
    private static final int BOT_MESSAGE_IMAGE_VIEW_RECEIVED = 601;
    private static final int BOT_MESSAGE_QUESTION_VIEW_RECEIVED = 602;
    private static final int BOT_MESSAGE_QUICK_REPLY_VIEW_RECEIVED = 603;
    private static final int BOT_MESSAGE_CAROUSEL_VIEW_RECEIVED = 604;
    private static final int BOT_MESSAGE_BUTTON_VIEW_RECEIVED = 605;
    private static final int BOT_MESSAGE_AUDIO_VIEW_RECEIVED = 606;
    private static final int BOT_MESSAGE_VIDEO_VIEW_RECEIVED = 607;
    /**
     * Codes 608 to 612 are returned for the queue, audio/video and end-chat bot actions, but
     * onCreateViewHolder has no case for them, so those rows get the empty-message holder from its
     * fallback.
     */
    private static final int BOT_MESSAGE_QUEUE_MESSAGE_VIEW_RECEIVED = 608;
    private static final int BOT_MESSAGE_QUEUE_WAITING_MESSAGE_VIEW_RECEIVED = 609;
    private static final int BOT_MESSAGE_QUEUE_PROMOTIONAL_VIDEO_VIEW_RECEIVED = 610;
    private static final int BOT_MESSAGE_CHAT_AUDIO_VIDEO_VIEW_RECEIVED = 611;
    private static final int BOT_MESSAGE_END_CHAT_VIEW_RECEIVED = 612;
    private static final int BOT_MESSAGE_APPOINTMENT_VIEW_RECEIVED = 613;
    private static final int BOT_MESSAGE_CHAT_TRANSFER_VIEW_RECEIVED = 614;
    private static final int BOT_MESSAGE_TEXT_WITH_LINK_VIEW_RECEIVED = 615;
    private static final int EMPTY_MESSAGE_VIEW = 101;
    private static final int AGENT_STATUS_VIEW = 102;
    private static final int SYSTEM_MESSAGE_CALL_VIEW = 503;
    private static final int CHAT_FEEDBACK_VIEW = 103;
    private static final int AUDIO_MESSAGE_VIEW_SENT_TEST = 500;
    private static final int AUDIO_MESSAGE_VIEW_RECEIVED_TEST = 501;
    private static final int TYPING_VIEW = 502;

    /**
     * Rows are matched by id. Once matched, a row counts as unchanged only when its message text
     * is equal, so a change in another field alone does not rebind it.
     */
    private static DiffUtil.ItemCallback<ChatEntity> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ChatEntity>() {
                @Override
                public boolean areItemsTheSame(ChatEntity oldItem, ChatEntity newItem) {
                    Log.i("devuser-test-cars","areItemsTheSame oldItem id = "+oldItem.getId()+" newItem id = "+newItem.getId());
                    return  oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(ChatEntity oldItem, ChatEntity newItem) {
                    Log.i("devuser-test-cars","areContentsTheSame oldItem message = "+oldItem.getMessage()+" newItem message = "+newItem.getMessage());
                    // Calls equals on the old item's message, so that message must be non-null
                    // when the paging library compares two matched rows.
                    return oldItem.getMessage().equals(newItem.getMessage());
                }
            };
    /**
     * Set to this on each onCreateViewHolder call and passed to the audio holders in
     * onBindViewHolder. It is null until the first holder is created, which RecyclerView always
     * does before any bind.
     */
    public ChatListAdapter chatListAdapter;
    /**
     * Passed to the record holders and cast to AppCompatActivity for chat-transfer rows, so it
     * must be an AppCompatActivity whenever such a row can appear.
     */
    public Context context;

    boolean refreshData = false;

    /**
     * Starts at -1, which no adapter position can equal. This class never changes it, so it
     * changes only through outside code that holds a reference to the adapter.
     */
    public Integer playingPos=-1;

    /**
     * Hands DIFF_CALLBACK to the paging base class, which uses it to work out inserts, removals
     * and changes between submitted lists.
     */
    public ChatListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one, so each row takes the
        // RecyclerView's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        chatListAdapter = this;
        // Every layout is inflated with attachToRoot false because RecyclerView adds the view
        // itself. Several codes share one layout and differ only in holder class or constructor
        // flag.
        switch (viewType) {
            case TEXT_MESSAGE_VIEW_SENT: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_outgoing_message_new,
                                parent,
                                false);
                return new TextMessageSentViewHolder(view);
            }

            case TEXT_MESSAGE_VIEW_RECEIVED: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_message_new,
                                parent,
                                false);
                // The false flag marks a person message. The same layout and class get true for
                // BOT_MESSAGE_TEXT_VIEW_RECEIVED further down.
                return new TextMessageReceivedViewHolder(view, false);
            }
            case TEXT_MESSAGE_VIEW_LINK_SENT: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_outgoing_message_link_new,
                                parent,
                                false);
                return new TextMessageLinkSentViewHolder(view);
            }

            // Bot text with a link and a received link share one holder. The flag is true only for
            // the bot code 615 and false for code 4.
            case BOT_MESSAGE_TEXT_WITH_LINK_VIEW_RECEIVED:
            case TEXT_MESSAGE_VIEW_LINK_RECEIVED: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_message_link_new,
                                parent,
                                false);
                return new TextMessageLinkReceivedViewHolder(view, viewType == BOT_MESSAGE_TEXT_WITH_LINK_VIEW_RECEIVED);
            }
            // Public code 100, produced by getItemViewType for message type 3.
            case SYSTEM_MESSAGE_VIEW: {
                view = layoutInflater.inflate(R.layout.revechatsdk_chat_row_system_message, parent, false);
                return new SystemMessageViewHolder(view);
            }
            case AGENT_STATUS_VIEW: {
                view = layoutInflater.inflate(R.layout.revechatsdk_chat_row_agent_status, parent, false);
                return new AgentViewHolder(view);
            }
            case CHAT_FEEDBACK_VIEW: {
                view = layoutInflater.inflate(R.layout.revechatsdk_chat_row_feedback_cell, parent, false);
                return new ChatFeedbackViewHolder(view);
            }
            // Produced by getItemViewType for message type 7.
            case SYSTEM_MESSAGE_CALL_VIEW: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_call_info,
                                parent,
                                false);
                return new CallInfoViewHolder(view);
            }
            case IMAGE_MESSAGE_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_image,
                                parent,
                                false);
                return new ImageReceivedViewHolder(view);

            case IMAGE_MESSAGE_VIEW_SENT:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_outgoing_image,
                                parent,
                                false);
                return new ImageSentViewHolder(view);

            case VIDEO_MESSAGE_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_video,
                                parent,
                                false);
                return new VideoReceivedViewHolder(view);

            case VIDEO_MESSAGE_VIEW_SENT:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_outgoing_video,
                                parent,
                                false);
                return new VideoSentViewHolder(view);

            case PDF_MESSAGE_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_pdf,
                                parent,
                                false);
                return new PdfReceivedViewHolder(view);

            case PDF_MESSAGE_VIEW_SENT:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_outgoing_pdf,
                                parent,
                                false);
                return new PdfSentViewHolder(view);

            // Bot image and video rows reuse the incoming image and video layouts but bind through
            // holder classes of their own.
            case BOT_MESSAGE_IMAGE_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_image,
                                parent,
                                false);
                return new BotImageReceivedViewHolder(view);
            case BOT_MESSAGE_AUDIO_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_bot_record_receive,
                                parent,
                                false);
                return new BotAudioViewHolder(view);
            case BOT_MESSAGE_VIDEO_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_video,
                                parent,
                                false);
                return new BotVideoReceivedViewHolder(view);
            // Question rows reuse the incoming text layout with their own holder.
            case BOT_MESSAGE_QUESTION_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_message_new,
                                parent,
                                false);
                return new BotQuestionReceivedViewHolder(view);

            case BOT_MESSAGE_TEXT_VIEW_RECEIVED: {
                view =
                        layoutInflater.inflate(
                                R.layout.revechatsdk_chat_row_incoming_message_new,
                                parent,
                                false);
                return new TextMessageReceivedViewHolder(view, true);
            }
            // Codes 500 and 5 inflate the same recording layout. getItemViewType returns 5 for
            // sent audio, so RecordListViewHolder is the holder built for sent audio rows.
            case AUDIO_MESSAGE_VIEW_SENT_TEST:
                view = layoutInflater.inflate(R.layout.revechatsdk_record_send, parent, false);
                return new AudioRecordSentViewHolder(view);

            case AUDIO_MESSAGE_VIEW_SENT:
                view = layoutInflater.inflate(R.layout.revechatsdk_record_send, parent, false);
                return new RecordListViewHolder(view);

            case AUDIO_MESSAGE_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_record_receive, parent, false);
                return new RecordReceiveListViewHolder(view);

            // Button and quick-reply rows share one layout and differ only in holder class.
            case BOT_MESSAGE_BUTTON_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_quick_reply_layout, parent, false);
                return new BotButtonViewHolder(view);
            case BOT_MESSAGE_QUICK_REPLY_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_quick_reply_layout, parent, false);
                return new BotQuickReplyViewHolder(view);
            case BOT_MESSAGE_CAROUSEL_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_chat_row_incoming_carousel_message_view, parent, false);
                return new BotCarouselViewHolder(view);
            case BOT_MESSAGE_CHAT_TRANSFER_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_chat_row_bot_transfer_message, parent, false);
                return new BotChatTransferViewHolder(view);
            case TYPING_VIEW:
                view =
                        layoutInflater.inflate(R.layout.revechatsdk_chat_row_typing_message, parent, false);
                return new TypingViewHolder(view);
            case EMPTY_MESSAGE_VIEW:
                // Gives the same row as the fallback below, so an explicit empty code and an
                // unmapped code look alike on screen.
                return new EmptyMessageViewHolder(layoutInflater.inflate(R.layout.revechatsdk_chat_row_empty_message, parent, false));
            case BOT_MESSAGE_APPOINTMENT_VIEW_RECEIVED:
                view =
                        layoutInflater.inflate(R.layout.calaender_bot_layout, parent, false);
                return new BotAppointmentViewHolder(view);
        }
        // Reached by any code with no case above, so an unmapped row still gets a holder instead
        // of the method failing to return one.
        return new EmptyMessageViewHolder(
                layoutInflater.inflate(R.layout.revechatsdk_chat_row_empty_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder () position = " + position);

        // getItem returns null for a placeholder that the paged list has not loaded yet.
        // getItemViewType gave it the empty row, so it is only redrawn here, and the row binds
        // later when the loaded item arrives.
        if (getItem(position) == null) {
            holder.itemView.invalidate();
            return;
        }
        // Reading an item from a paged list also reports the position being viewed, which lets the
        // list load data around it.
        ChatEntity chatEntity = getItem(position);
        // Dispatches on the holder's runtime class, which onCreateViewHolder fixed from the
        // view-type code. The first matching instanceof wins, and a holder matching none of the
        // checks is left as inflated. Sent records also get the position, received records and bot
        // audio get the adapter, and chat transfer gets the context cast to AppCompatActivity.
        if (holder instanceof TextMessageSentViewHolder) {
            (((TextMessageSentViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof TextMessageReceivedViewHolder) {
            ((TextMessageReceivedViewHolder) holder).bindView(chatEntity);
        } else

        if (holder instanceof TextMessageLinkSentViewHolder) {
            ((TextMessageLinkSentViewHolder) holder).bindView(chatEntity);
        } else if (holder instanceof TextMessageLinkReceivedViewHolder) {
            (((TextMessageLinkReceivedViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof SystemMessageViewHolder) {
            (((SystemMessageViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof AgentViewHolder) {
            (((AgentViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof CallInfoViewHolder) {
            (((CallInfoViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof ImageReceivedViewHolder) {
            (((ImageReceivedViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof ImageSentViewHolder) {
            (((ImageSentViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof VideoReceivedViewHolder) {
            (((VideoReceivedViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof VideoSentViewHolder) {
            (((VideoSentViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof PdfSentViewHolder) {
            (((PdfSentViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof PdfReceivedViewHolder) {
            (((PdfReceivedViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof RecordListViewHolder) {
            (((RecordListViewHolder) holder)).bindView(chatEntity, context, chatListAdapter, position);
        } else if (holder instanceof RecordReceiveListViewHolder) {
            (((RecordReceiveListViewHolder) holder)).bindView(chatEntity, context, chatListAdapter);
        } else if (holder instanceof ChatFeedbackViewHolder) {
            (((ChatFeedbackViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof TypingViewHolder) {
            (((TypingViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof BotImageReceivedViewHolder) {
            ((BotImageReceivedViewHolder) holder).bindView(chatEntity);
        } else if (holder instanceof BotQuestionReceivedViewHolder) {
            ((BotQuestionReceivedViewHolder) holder).bindView(chatEntity);
        } else if (holder instanceof BotCarouselViewHolder) {
            Log.i("devuser-test-cars", "onBindViewHolder() bindView");
            ((BotCarouselViewHolder) holder).bindView(chatEntity);
        } else if (holder instanceof BotVideoReceivedViewHolder) {
            (((BotVideoReceivedViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof BotQuickReplyViewHolder) {
            (((BotQuickReplyViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof BotButtonViewHolder) {
            (((BotButtonViewHolder) holder)).bindView(chatEntity);
        } else if (holder instanceof BotAudioViewHolder) {
            (((BotAudioViewHolder) holder)).bindView(chatEntity, chatListAdapter);
        } else if (holder instanceof BotChatTransferViewHolder) {
            (((BotChatTransferViewHolder) holder)).bindView(chatEntity, (AppCompatActivity) context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.i(TAG, "getItemViewType() position = " + position);
        // A null placeholder and a null message type both map to the empty row, which agrees with
        // the null check in onBindViewHolder.
        ChatEntity chatEntity = getItem(position);
        if (chatEntity == null
                || chatEntity.getMessageType() == null)
            return EMPTY_MESSAGE_VIEW;
        // Status-like message types are decided by message type alone, before the mime type is
        // read: 5 is feedback, 3 is system, 4 is agent status, 6 is typing and 7 is call info.
        if (chatEntity.getMessageType() == 5) {
            return CHAT_FEEDBACK_VIEW;
        }
        if (chatEntity.getMessageType() == 3) {
            return SYSTEM_MESSAGE_VIEW;
        }
        if (chatEntity.getMessageType() == 4) {
            return AGENT_STATUS_VIEW;
        }
        if (chatEntity.getMessageType() == 6) {
            return TYPING_VIEW;
        }
        if (chatEntity.getMessageType() == 7) {
            return SYSTEM_MESSAGE_CALL_VIEW;
        }

        // The remaining types split by direction: 1 is sent, 2 is received, and 50 is a bot
        // message whose row depends on its bot action. For example, type 2 with mime Pdf gives
        // PDF_MESSAGE_VIEW_RECEIVED, 12, which builds PdfReceivedViewHolder.
        switch (chatEntity.getMessageType()) {
            case 1:
                return getViewTypeForSentMessage(chatEntity.getMimeType());

            case 2:
                return getViewTypeForReceivedMessage(chatEntity.getMimeType());

            case 50:
                return getViewTypeForBotMessage(chatEntity);
            default:
                return EMPTY_MESSAGE_VIEW;
        }
    }

    /**
     * Maps a bot message's action type to a bot view code. A null entity or a null action gives
     * the empty row.
     */
    private int getViewTypeForBotMessage(ChatEntity chatEntity) {

        if (chatEntity == null) {
            return EMPTY_MESSAGE_VIEW;
        } else {
            BotActionType botActionType = chatEntity.getBotActionType();
            if (botActionType == null) {
                return EMPTY_MESSAGE_VIEW;
            }
            switch (botActionType) {
                case QuickReply:
                    return BOT_MESSAGE_QUICK_REPLY_VIEW_RECEIVED;
                case Question:
                    return BOT_MESSAGE_QUESTION_VIEW_RECEIVED;
                case Carousel:
                    return BOT_MESSAGE_CAROUSEL_VIEW_RECEIVED;
                case Button:
                    return BOT_MESSAGE_BUTTON_VIEW_RECEIVED;
                case Audio:
                    return BOT_MESSAGE_AUDIO_VIEW_RECEIVED;
                case Image:
                    return BOT_MESSAGE_IMAGE_VIEW_RECEIVED;
                case Video:
                    return BOT_MESSAGE_VIDEO_VIEW_RECEIVED;
                case QueueMessage:
                    return BOT_MESSAGE_QUEUE_MESSAGE_VIEW_RECEIVED;
                case QueueWaitingMessage:
                    return BOT_MESSAGE_QUEUE_WAITING_MESSAGE_VIEW_RECEIVED;
                case QueuePromotionalVideo:
                    return BOT_MESSAGE_QUEUE_PROMOTIONAL_VIDEO_VIEW_RECEIVED;
                case ChatAudioVideo:
                    return BOT_MESSAGE_CHAT_AUDIO_VIDEO_VIEW_RECEIVED;
                case EndChat:
                    return BOT_MESSAGE_END_CHAT_VIEW_RECEIVED;
                case Appointment:
                    return BOT_MESSAGE_APPOINTMENT_VIEW_RECEIVED;
                case ChatTransfer:
                    return BOT_MESSAGE_CHAT_TRANSFER_VIEW_RECEIVED;
                // Text actions split on mime type. A Link mime gives 615, shown by the link holder
                // with its bot flag set, and anything else gives 600, the plain incoming text
                // holder with its bot flag set.
                case Text:
                    if (chatEntity.getMimeType() == MimeType.Link)
                        return BOT_MESSAGE_TEXT_WITH_LINK_VIEW_RECEIVED;
                    return BOT_MESSAGE_TEXT_VIEW_RECEIVED;
                default:
                    return EMPTY_MESSAGE_VIEW;
            }
        }
    }

    /**
     * Sent messages map by mime type. The document-like types Pdf, GIF, DOC, Txt_FILE and XLSX all
     * share the PDF row, and a sent Typing mime has no case, so it gets the empty row.
     */
    private int getViewTypeForSentMessage(MimeType mimeType) {
        if (mimeType == null)
            return EMPTY_MESSAGE_VIEW;
        switch (mimeType) {
            case Text:
                return TEXT_MESSAGE_VIEW_SENT;
            case Link:
                return TEXT_MESSAGE_VIEW_LINK_SENT;
            case Audio:
                return AUDIO_MESSAGE_VIEW_SENT;
            case Pdf:
            case GIF:
            case DOC:
            case Txt_FILE:
            case XLSX:
                return PDF_MESSAGE_VIEW_SENT;
            case Image:
                return IMAGE_MESSAGE_VIEW_SENT;
            case Video:
                return VIDEO_MESSAGE_VIEW_SENT;
            default:
                return EMPTY_MESSAGE_VIEW;
        }
    }

    /**
     * Mirrors the sent mapping with received codes, plus Typing, which gives the same
     * typing-indicator row that message type 6 produces.
     */
    private int getViewTypeForReceivedMessage(MimeType mimeType) {
        if (mimeType == null)
            return EMPTY_MESSAGE_VIEW;
        switch (mimeType) {
            case Text:
                return TEXT_MESSAGE_VIEW_RECEIVED;
            case Link:
                return TEXT_MESSAGE_VIEW_LINK_RECEIVED;
            case Audio:
                return AUDIO_MESSAGE_VIEW_RECEIVED;
            case GIF:
            case DOC:
            case Txt_FILE:
            case XLSX:
            case Pdf:
                return PDF_MESSAGE_VIEW_RECEIVED;
            case Image:
                return IMAGE_MESSAGE_VIEW_RECEIVED;
            case Video:
                return VIDEO_MESSAGE_VIEW_RECEIVED;
            case Typing:
                return TYPING_VIEW;
            default:
                return EMPTY_MESSAGE_VIEW;
        }
    }
}
