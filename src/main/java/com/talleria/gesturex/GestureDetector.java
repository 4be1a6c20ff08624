package com.talleria.gesturex;

// 제스처 인식를 발생시켜줄 OnGestureListener 인터페이스 구현을 위한 추상 클래스, 생성자에서 처리할 핑거의 갯수를 지정해줘야 함
public abstract class GestureDetector implements OnGestureListener {
    /**
     * Number of pointers this detector handles.
     */
    private int fingerCount;

    public GestureDetector(int fingerCount) {
        this.fingerCount = fingerCount;
    }

    public int getFingerCount() {
        return fingerCount;
    }
}
