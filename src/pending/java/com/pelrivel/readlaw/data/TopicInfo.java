package com.pelrivel.readlaw.data;

import java.io.Serializable;

public class TopicInfo implements Serializable {
    public String topicId;
    public String title;
}
