/*
 * Draws the tunnel with OpenGL ES 2.0 from a single shape. The constructor converts each layer's
 * colour resource to RGBA floats and builds a unit hexagon as a triangle fan. onSurfaceCreated
 * links the shader program, and onDrawFrame draws that fan once per layer with the layer's own
 * scale, offset and colour. The offset arrays belong to the caller, who swaps them in through the
 * setters.
 */
package com.elrilia.nextlauncher.liverpaper.hexagon;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <br>功能简述: 六边形隧道的渲染器
 * <br>功能详细描述: 24个嵌套的六边形，0号最近也最大；每个六边形按触摸偏移量加重力偏移量平移，隧道因此弯曲
 */
public class HexagonRenderer implements GLSurfaceView.Renderer {
	private static final int COUNT = 24;
	//每一层比外面一层小的比例
	private static final float SHRINK = 0.88f;
	private static final String VERTEX_SHADER =
			"uniform vec2 uScale;\n"
			+ "uniform vec2 uOffset;\n"
			+ "attribute vec2 aPosition;\n"
			+ "void main() {\n"
			+ "	gl_Position = vec4(aPosition * uScale + uOffset, 0.0, 1.0);\n"
			+ "}\n";
	private static final String FRAGMENT_SHADER =
			"precision mediump float;\n"
			+ "uniform vec4 uColor;\n"
			+ "void main() {\n"
			+ "	gl_FragColor = uColor;\n"
			+ "}\n";

	private float[][] mColors = new float[COUNT][];
	/**
	 * Each offset array needs COUNT rows of two floats (x, y); with fewer rows onDrawFrame throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private float[][] mMoveDistance = new float[COUNT][2];	//触摸偏移量
	private float[][] mSensorDistance = new float[COUNT][2];	//重力感应偏移量
	private FloatBuffer mVertices;
	private float mAspect = 1.0f;
	private int mProgram;
	private int mPositionHandle;
	private int mScaleHandle;
	private int mOffsetHandle;
	private int mColorHandle;

	public HexagonRenderer(Context context) {
		for (int i = 0; i < COUNT; i++) {
			// public.xml gives the colours consecutive ids: hexagon1_outer, hexagon1_inner,
			// hexagon2_outer, ... so hexagon i takes the i-th of them.
			int color = context.getResources().getColor(R.color.hexagon1_outer_color + i);
			// Channels in 0..255 become 0..1, and alpha is fixed at 1 whatever the resource holds.
			mColors[i] = new float[] {Color.red(color) / 255f, Color.green(color) / 255f,
					Color.blue(color) / 255f, 1.0f};
		}
		// 三角扇：中心点，六个顶点，再回到第一个顶点
		float[] fan = new float[16];
		// Slot 0 keeps the Java default (0, 0) as the fan's centre. k = 6 reaches 2π and closes
		// the rim on the first corner, so the 16 floats hold 8 vertices.
		for (int k = 0; k <= 6; k++) {
			double angle = Math.PI / 3 * k;
			fan[2 + k * 2] = (float) Math.cos(angle);
			fan[3 + k * 2] = (float) Math.sin(angle);
		}
		// glVertexAttribPointer reads client-side vertices from direct, native-order memory.
		mVertices = ByteBuffer.allocateDirect(fan.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mVertices.put(fan).position(0);
	}

	/**
	 * Stores the caller's array itself, so later writes to its elements show in the next frame.
	 */
	public void setmMoveDistance(float[][] moveDistance) {
		mMoveDistance = moveDistance;
	}

	public void setmSensorDistance(float[][] sensorDistance) {
		mSensorDistance = sensorDistance;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0f, 0f, 0f, 1f);
		mProgram = GLES20.glCreateProgram();
		GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
		GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
		GLES20.glLinkProgram(mProgram);
		mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
		mScaleHandle = GLES20.glGetUniformLocation(mProgram, "uScale");
		mOffsetHandle = GLES20.glGetUniformLocation(mProgram, "uOffset");
		mColorHandle = GLES20.glGetUniformLocation(mProgram, "uColor");
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		// Example at 720 by 1280: mAspect is about 1.78. x is scaled by 1.5 × 1.78 ≈ 2.67 clip
		// units of 360 pixels, and y by 1.5 clip units of 640 pixels. Both come to about 960
		// pixels, so the hexagon stays regular.
		mAspect = (float) height / width;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glUseProgram(mProgram);
		GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, mVertices);
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		float[][] move = mMoveDistance;
		float[][] sensor = mSensorDistance;
		float size = 1.5f;
		// 从最近(最大)画到最远(最小)，里面的六边形盖在外面的上面
		for (int i = 0; i < COUNT; i++) {
			GLES20.glUniform2f(mScaleHandle, size * mAspect, size);
			GLES20.glUniform2f(mOffsetHandle, move[i][0] + sensor[i][0], move[i][1] + sensor[i][1]);
			GLES20.glUniform4fv(mColorHandle, 1, mColors[i], 0);
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 8);
			// Layer i is drawn at 1.5 × 0.88^i, so the last layer, 23, is about 0.08.
			size *= SHRINK;
		}
		GLES20.glDisableVertexAttribArray(mPositionHandle);
	}

	private static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}
}
