// Stand-in for NetEase's IM SDK and its cloud (com.netease.nimlib is served by no registry here).
// This class is the cloud, in memory for the run: the accounts the app's server registers, every
// message sent between accounts, their receipts and revocations. The app's device signs in as one
// account through AuthService; any other account (a star, customer service) sends through
// deliver(), the way that account's own client would. Messages to the signed-in account reach its
// observers on the main thread; the ones that arrive while it is signed out wait for its next
// sign-in, as the SDK's offline messages do. The chat rooms are the ones the app's server opens: a
// message sent in a room reaches every account in it at that time, and an account that enters or
// leaves is announced to the room.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class NimCloud {
    /** The sender may take a message back within this long, as the SDK allows. */
    public static final long REVOKE_LIMIT_MS = 2 * 60 * 1000;

    private static final Map<String, String> tokens = new HashMap<>();
    private static final List<Message> messages = new ArrayList<>();
    /** account -> peer -> time up to which the account has seen the peer's messages. */
    private static final Map<String, Map<String, Long>> seen = new HashMap<>();
    private static final AtomicLong serverIds = new AtomicLong(1000);
    private static String online;
    /** roomId -> the accounts in the room -> their names there. */
    private static final Map<String, Map<String, String>> rooms = new HashMap<>();
    private static final List<Message> roomMessages = new ArrayList<>();

    public static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<ChatRoomMessage>>> roomObservers = new CopyOnWriteArrayList<>();

    private NimCloud() {
    }

    /** The app's server gives an account its token. */
    public static synchronized void register(String account, String token) {
        tokens.put(account, token);
    }

    /** Forgets every account and message, as a new run would; the rooms the server opened stay, empty. */
    public static synchronized void reset() {
        tokens.clear();
        messages.clear();
        seen.clear();
        online = null;
        rooms.values().forEach(Map::clear);
        roomMessages.clear();
    }

    /** The app's server opens a chat room. */
    public static synchronized void createRoom(String roomId) {
        rooms.putIfAbsent(roomId, new LinkedHashMap<>());
    }

    /** account comes into the room under nick, and everyone in it, account too, is told. */
    public static InvocationFuture<EnterChatRoomResultData> enterRoom(String account, String roomId, String nick) {
        Message notice;
        int count;
        synchronized (NimCloud.class) {
            Map<String, String> members = rooms.get(roomId);
            if (members == null) {
                return InvocationFuture.failure(404);
            }
            members.put(account, nick);
            count = members.size();
            notice = storeInRoom(account, notice(roomId, NotificationType.ChatRoomMemberIn, account, nick));
        }
        broadcast(notice);
        return InvocationFuture.success(new EnterChatRoomResultData(new ChatRoomInfo(roomId, count)));
    }

    /** account leaves the room, and those still in it are told. */
    public static void exitRoom(String account, String roomId) {
        Message notice;
        synchronized (NimCloud.class) {
            Map<String, String> members = rooms.get(roomId);
            if (members == null || !members.containsKey(account)) {
                return;
            }
            String nick = members.remove(account);
            notice = storeInRoom(account, notice(roomId, NotificationType.ChatRoomMemberExit, account, nick));
        }
        broadcast(notice);
    }

    /** account, which must be in the room, sends message to everyone else in it. */
    public static InvocationFuture<Void> sendToRoom(String account, IMMessage message) {
        Message sent;
        synchronized (NimCloud.class) {
            Map<String, String> members = rooms.get(message.getSessionId());
            if (members == null || !members.containsKey(account)) {
                message.setStatus(MsgStatusEnum.fail);
                return InvocationFuture.failure(403);
            }
            sent = storeInRoom(account, (Message) message);
        }
        message.setStatus(MsgStatusEnum.success);
        broadcast(sent);
        return InvocationFuture.success(null);
    }

    /** The messages of the room that reached account, oldest first. */
    public static synchronized List<ChatRoomMessage> roomHistory(String account, String roomId) {
        List<ChatRoomMessage> list = new ArrayList<>();
        for (Message m : roomMessages) {
            if (m.to.equals(roomId) && m.recipients.contains(account)) {
                list.add(m.copy());
            }
        }
        return list;
    }

    public static ChatRoomMessage createRoomMessage(String roomId, MsgAttachment attachment) {
        Message m = (Message) create(roomId, MsgTypeEnum.custom, null, attachment);
        m.sessionType = SessionTypeEnum.ChatRoom;
        return m;
    }

    private static Message notice(String roomId, NotificationType type, String account, String nick) {
        Message m = (Message) createRoomMessage(roomId, new ChatRoomNotificationAttachment(type,
                Collections.singletonList(account), Collections.singletonList(nick)));
        m.type = MsgTypeEnum.notification;
        return m;
    }

    /** Kept with the accounts in the room now; a notification reaches its own account too. */
    private static Message storeInRoom(String from, Message message) {
        Message stored = message.copy();
        stored.from = from;
        stored.to = message.sessionId;
        stored.time = System.currentTimeMillis();
        stored.serverId = serverIds.incrementAndGet();
        stored.recipients = new HashSet<>(rooms.get(stored.to).keySet());
        if (stored.type != MsgTypeEnum.notification) {
            stored.recipients.remove(from);
        }
        roomMessages.add(stored);
        return stored;
    }

    /** The signed-in device hears of the room's message if it reached its account. */
    private static void broadcast(Message message) {
        String account = online();
        if (account != null && message.recipients.contains(account)) {
            List<ChatRoomMessage> list = Collections.singletonList(message.copy());
            post(() -> {
                for (Observer<List<ChatRoomMessage>> observer : roomObservers) {
                    observer.onEvent(list);
                }
            });
        }
    }

    /** Another account's client sends message; it returns the message as stored. */
    public static IMMessage deliver(String fromAccount, IMMessage message) {
        Message sent;
        synchronized (NimCloud.class) {
            sent = store(fromAccount, (Message) message);
        }
        if (sent.to.equals(online)) {
            post(() -> {
                for (Observer<List<IMMessage>> observer : receiveObservers) {
                    observer.onEvent(Collections.singletonList(sent.viewFor(sent.to)));
                }
            });
        }
        return sent;
    }

    /** The messages between two accounts, oldest first, as the first of them sees them. */
    public static synchronized List<IMMessage> history(String account, String peer) {
        List<IMMessage> list = new ArrayList<>();
        for (Message m : messages) {
            if ((m.from.equals(account) && m.to.equals(peer)) || (m.from.equals(peer) && m.to.equals(account))) {
                list.add(m.viewFor(account));
            }
        }
        return list;
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info.getToken() == null || !info.getToken().equals(tokens.get(info.getAccount()))) {
            return InvocationFuture.failure(302);
        }
        online = info.getAccount();
        List<IMMessage> waiting = new ArrayList<>();
        for (Message m : messages) {
            if (m.to.equals(online) && !m.delivered) {
                waiting.add(m.viewFor(online));
            }
        }
        if (!waiting.isEmpty()) {
            post(() -> {
                for (Observer<List<IMMessage>> observer : receiveObservers) {
                    observer.onEvent(waiting);
                }
            });
        }
        return InvocationFuture.success(info);
    }

    public static synchronized void logout() {
        online = null;
    }

    public static synchronized String online() {
        return online;
    }

    public static synchronized InvocationFuture<Void> send(IMMessage message) {
        if (online == null) {
            message.setStatus(MsgStatusEnum.fail);
            return InvocationFuture.failure(1000);
        }
        Message sent = store(online, (Message) message);
        message.setStatus(MsgStatusEnum.success);
        ((Message) message).time = sent.time;
        ((Message) message).serverId = sent.serverId;
        return InvocationFuture.success(null);
    }

    public static synchronized List<IMMessage> byUuid(List<String> uuids) {
        List<IMMessage> list = new ArrayList<>();
        for (Message m : messages) {
            if (uuids.contains(m.uuid) && online != null && (m.from.equals(online) || m.to.equals(online))) {
                list.add(m.viewFor(online));
            }
        }
        return list;
    }

    public static synchronized List<RecentContact> recentContacts() {
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message m : messages) {
            if (online == null || !(m.from.equals(online) || m.to.equals(online))) {
                continue;
            }
            last.put(m.from.equals(online) ? m.to : m.from, m);
        }
        List<RecentContact> list = new ArrayList<>();
        for (Map.Entry<String, Message> entry : last.entrySet()) {
            list.add(new Contact(entry.getKey(), entry.getValue().viewFor(online), unread(online, entry.getKey())));
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public static synchronized void clearUnread(String peer) {
        if (online != null) {
            seen.computeIfAbsent(online, k -> new HashMap<>()).put(peer, System.currentTimeMillis());
        }
    }

    /** The signed-in account has read peer's messages up to message. */
    public static synchronized InvocationFuture<Void> receipt(String peer, IMMessage message) {
        if (online == null) {
            return InvocationFuture.failure(1000);
        }
        for (Message m : messages) {
            if (m.from.equals(peer) && m.to.equals(online) && m.time <= message.getTime()) {
                m.read = true;
            }
        }
        return InvocationFuture.success(null);
    }

    public static synchronized InvocationFuture<Void> revoke(IMMessage message) {
        for (Message m : messages) {
            if (m.uuid.equals(message.getUuid())) {
                if (!m.from.equals(online)) {
                    return InvocationFuture.failure(403);
                }
                if (System.currentTimeMillis() - m.time > REVOKE_LIMIT_MS) {
                    return InvocationFuture.failure(508);
                }
                m.revoked = true;
                return InvocationFuture.success(null);
            }
        }
        return InvocationFuture.failure(404);
    }

    /** The message with this uuid as its sender sent it, or null. */
    public static synchronized IMMessage find(String uuid) {
        for (Message m : messages) {
            if (m.uuid.equals(uuid)) {
                return m.viewFor(m.from);
            }
        }
        return null;
    }

    /** Whether the message was taken back by its sender. */
    public static synchronized boolean isRevoked(String uuid) {
        for (Message m : messages) {
            if (m.uuid.equals(uuid)) {
                return m.revoked;
            }
        }
        return false;
    }

    /** The receiving account (a star, say) reads the conversation: the sender is told. */
    public static void read(String account, String peer) {
        long time;
        synchronized (NimCloud.class) {
            time = 0;
            for (Message m : messages) {
                if (m.from.equals(peer) && m.to.equals(account)) {
                    m.read = true;
                    time = Math.max(time, m.time);
                }
            }
        }
        if (peer.equals(online)) {
            MessageReceipt receipt = new MessageReceipt(account, time);
            post(() -> {
                for (Observer<List<MessageReceipt>> observer : receiptObservers) {
                    observer.onEvent(Collections.singletonList(receipt));
                }
            });
        }
    }

    private static int unread(String account, String peer) {
        long since = seen.getOrDefault(account, Collections.emptyMap()).getOrDefault(peer, 0L);
        int count = 0;
        for (Message m : messages) {
            if (m.from.equals(peer) && m.to.equals(account) && m.time > since && !m.revoked) {
                count++;
            }
        }
        return count;
    }

    private static Message store(String from, Message message) {
        Message stored = message.copy();
        stored.from = from;
        stored.to = message.sessionId;
        stored.time = Math.max(System.currentTimeMillis(), messages.isEmpty() ? 0 : messages.get(messages.size() - 1).time + 1);
        stored.serverId = serverIds.incrementAndGet();
        stored.delivered = stored.to.equals(online) || from.equals(online);
        messages.add(stored);
        return stored;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static IMMessage create(String sessionId, MsgTypeEnum type, String content, MsgAttachment attachment) {
        Message m = new Message();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.type = type;
        m.content = content;
        m.attachment = attachment;
        m.time = System.currentTimeMillis();
        return m;
    }

    /** A message as the cloud stores it, and each account's copy of it. */
    static final class Message implements ChatRoomMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        /** For a room's message, the accounts it reached. */
        Set<String> recipients;
        String from;
        String to;
        MsgTypeEnum type;
        MsgStatusEnum status = MsgStatusEnum.sending;
        String content;
        MsgAttachment attachment;
        long time;
        long serverId;
        Map<String, Object> remoteExtension;
        CustomMessageConfig config;
        boolean delivered;
        boolean read;
        boolean revoked;

        Message copy() {
            Message m = new Message();
            m.uuid = uuid;
            m.sessionId = sessionId;
            m.sessionType = sessionType;
            m.from = from;
            m.to = to;
            m.type = type;
            m.status = status;
            m.content = content;
            m.attachment = attachment;
            m.time = time;
            m.serverId = serverId;
            m.remoteExtension = remoteExtension;
            m.config = config;
            return m;
        }

        /** The copy an account holds: the session is the other side, the status its own view. */
        IMMessage viewFor(String account) {
            delivered |= to.equals(account);
            Message view = copy();
            view.sessionId = from.equals(account) ? to : from;
            view.status = from.equals(account) ? (read ? MsgStatusEnum.read : MsgStatusEnum.success)
                    : (read ? MsgStatusEnum.read : MsgStatusEnum.unread);
            return view;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return from; }
        @Override public MsgTypeEnum getMsgType() { return type; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public String getAttachStr() { return attachment == null ? null : attachment.toJson(false); }
        @Override public long getTime() { return time; }
        @Override public long getServerId() { return serverId; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> extension) { remoteExtension = extension; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
    }

    private static final class Contact implements RecentContact {
        private final String contactId;
        private final IMMessage last;
        private final int unread;

        Contact(String contactId, IMMessage last, int unread) {
            this.contactId = contactId;
            this.last = last;
            this.unread = unread;
        }

        @Override public String getContactId() { return contactId; }
        @Override public String getContent() { return last.getContent(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public int getUnreadCount() { return unread; }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgStatusEnum getMsgStatus() { return last.getStatus(); }
    }
}
