package com.quavifen.d1bus.blocbloc.entity;

/**
 * Declaration order fixes ordinal(), so append new constants at the end.
 */
public enum EventType {
    createConversation, //创建会话列表
    deleteConversation, //删除会话列表
    draft, //草稿
    addFriend,        //添加好友

}
