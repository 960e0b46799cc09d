import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
    Pruebas de Segundero tal como lo arranca MicroEmulator, sin
    ventana. Cada prueba pulsa las teclas y los comandos de las
    pantallas, y lee por reflexión el estado privado.
*/
public class SegunderoTest
{
    /**
        MIDlet arrancado para la prueba.
    */
    private Segundero Juego;
    /**
        Pantalla del MIDlet, para pulsar teclas y comandos.
    */
    private DisplayAccess Pantalla;

    /**
        Arranca un MIDlet nuevo y espera a que muestre las instrucciones.
    */
    @Before
    public void Arrancar() throws Exception
    {
        // The cast below only works if the MIDlet is loaded by the same class loader as this test.
        Headless.main(new String[]{"--usesystemclassloader", "--quiet", "Segundero"});
        Juego= (Segundero) MIDletBridge.getCurrentMIDlet();
        Pantalla= MIDletBridge.getMIDletAccess(Juego).getDisplayAccess();
        Esperar();
    }

    /**
        Espera a que el MIDlet atienda todo lo pulsado hasta ahora.
    */
    private void Esperar() throws InterruptedException
    {
        CountDownLatch Hecho= new CountDownLatch(1);
        // callSerially runs only after the pending events, so the latch opening means every
        // earlier key and command has been handled. The 5 second limit fails the test instead of
        // hanging it.
        Pantalla.getDisplay().callSerially(Hecho::countDown);
        assertTrue(Hecho.await(5, TimeUnit.SECONDS));
    }

    /**
        Comando de la pantalla actual con el nombre indicado.
        @param Nombre Nombre del comando
        @return Comando con ese nombre
    */
    private Command Comando(String Nombre)
    {
        for(Object Elemento: Pantalla.getCurrentUI().getCommandsUI())
        {
            Command Comando= ((CommandUI) Elemento).getCommand();
            if(Comando.getLabel().equals(Nombre))
            {
                return Comando;
            }
        }
        // A missing command fails the test here rather than returning null.
        throw new AssertionError("Falta el comando "+Nombre);
    }

    /**
        Pulsa el comando de la pantalla actual con el nombre indicado.
        @param Nombre Nombre del comando
    */
    private void Pulsar(String Nombre) throws InterruptedException
    {
        Pantalla.commandAction(Comando(Nombre), Pantalla.getCurrent());
        Esperar();
    }

    /**
        Pulsa las teclas indicadas sobre la pantalla actual.
        @param Teclas Una tecla por carácter
    */
    private void Teclear(String Teclas) throws InterruptedException
    {
        for(int Cont= 0; Cont < Teclas.length(); Cont++)
        {
            // A char widens to its key code, and in MIDP the digit, * and # codes match those
            // characters.
            Pantalla.keyPressed(Teclas.charAt(Cont));
        }
        Esperar();
    }

    /**
        Espera a que pase el segundo del número y se pida la respuesta.
        @return Pantalla que pide la respuesta
    */
    private LienzoPedirNumero EsperarRespuesta() throws InterruptedException
    {
        // Polls for about 3 seconds (300 × 10 ms), well above the one second the number stays up.
        // If it never appears, the cast below throws.
        for(int Cont= 0; Cont < 300 && !(Pantalla.getCurrent() instanceof LienzoPedirNumero); Cont++)
        {
            Thread.sleep(10);
        }
        Esperar();
        return (LienzoPedirNumero) Pantalla.getCurrent();
    }

    /**
        Lee un campo privado de un objeto.
        @param Objeto Objeto que tiene el campo
        @param Nombre Nombre del campo
        @return Valor del campo
    */
    private Object Leer(Object Objeto, String Nombre) throws Exception
    {
        Field Campo= Objeto.getClass().getDeclaredField(Nombre);
        // Needed to read private fields.
        Campo.setAccessible(true);
        return Campo.get(Objeto);
    }

    /**
        Empieza una partida con la longitud que da la tecla indicada.
        @param Tecla Tecla de la longitud
    */
    private void Empezar(char Tecla) throws InterruptedException
    {
        Pulsar("Jugar");
        Teclear(""+Tecla);
        Pulsar("Empezar");
    }

    /**
        Contesta el turno en curso, acertando o cambiando la
        primera cifra para fallar, y pulsa Seguir.
        @param Acierto Si se contesta el número mostrado
    */
    private void Responder(boolean Acierto) throws Exception
    {
        // Numero holds the number shown in this turn.
        String Numero= (String) Leer(Juego, "Numero");
        EsperarRespuesta();
        if(!Acierto)
        {
            // Swaps the first digit between 1 and 2, so the answer always differs but keeps its
            // length and has no leading zero.
            Numero= (Numero.charAt(0) == '1' ? "2" : "1")+Numero.substring(1);
        }
        Teclear(Numero);
        Pulsar("Seguir");
    }

    /**
        Arranque: instrucciones con Salir y Jugar; Salir termina el MIDlet.
    */
    @Test
    public void Arranque() throws Exception
    {
        assertTrue(Pantalla.getCurrent() instanceof LienzoExplicacion);
        assertEquals(2, Pantalla.getCurrentUI().getCommandsUI().size());
        Comando("Jugar");
        Pantalla.commandAction(Comando("Salir"), Pantalla.getCurrent());
        // Salir ends the MIDlet asynchronously, so this polls up to about 3 seconds until the
        // bridge no longer returns it.
        for(int Cont= 0; Cont < 300 && MIDletBridge.getCurrentMIDlet() == Juego; Cont++)
        {
            Thread.sleep(10);
        }
        assertNotSame(Juego, MIDletBridge.getCurrentMIDlet());
    }

    /**
        Jugar pide la longitud, que cambia con las cifras;
        Anular vuelve a las instrucciones.
    */
    @Test
    public void ElegirLongitud() throws Exception
    {
        Pulsar("Jugar");
        assertEquals("", Leer(Juego, "Resultado").toString());
        Teclear("7");
        assertEquals(7, ((LienzoPedirLongitud) Pantalla.getCurrent()).getLongitud());
        Pulsar("Anular");
        assertTrue(Pantalla.getCurrent() instanceof LienzoExplicacion);
    }

    /**
        Empezar muestra un número de la longitud elegida durante
        un segundo y después pide la respuesta, vacía. Si otra
        pantalla lo tapa, al volver se muestra otro segundo entero.
    */
    @Test
    public void VerNumero() throws Exception
    {
        long Antes= System.currentTimeMillis();
        Empezar('3');
        assertTrue(Pantalla.getCurrent() instanceof LienzoMostrar);
        assertEquals(3, ((String) Leer(Juego, "Numero")).length());
        assertEquals(Leer(Juego, "Numero"), Leer(Pantalla.getCurrent(), "Numero"));
        assertEquals("", EsperarRespuesta().getNumero());
        // At least one full second has passed since Empezar.
        assertTrue(System.currentTimeMillis()-Antes >= 1000);
        Pulsar("Seguir");
        Displayable Mostrar= Pantalla.getCurrent();
        // Half the second passes, then another screen covers the number. After it comes back, a
        // whole second must pass again, not the remaining 500 ms.
        Thread.sleep(500);
        Pantalla.getDisplay().setCurrent(new Form("Llamada"));
        Esperar();
        Antes= System.currentTimeMillis();
        Pantalla.getDisplay().setCurrent(Mostrar);
        EsperarRespuesta();
        assertTrue(System.currentTimeMillis()-Antes >= 1000);
    }

    /**
        Las cifras se añaden a la respuesta y * borra la última,
        sin efecto si está vacía; Anular vuelve a las instrucciones.
    */
    @Test
    public void TeclearRespuesta() throws Exception
    {
        Empezar('2');
        LienzoPedirNumero Respuesta= EsperarRespuesta();
        // The leading * hits an empty answer and must do nothing.
        Teclear("*12");
        assertEquals("12", Respuesta.getNumero());
        Teclear("*");
        assertEquals("1", Respuesta.getNumero());
        Pulsar("Anular");
        assertTrue(Pantalla.getCurrent() instanceof LienzoExplicacion);
    }

    /**
        Un acierto suma puntos y alarga el número; un fallo resta
        y lo acorta. Tras cada respuesta empieza otro turno.
    */
    @Test
    public void PuntuarTurno() throws Exception
    {
        Empezar('3');
        Responder(true);
        assertTrue(Pantalla.getCurrent() instanceof LienzoMostrar);
        assertEquals("1", Leer(Juego, "Resultado").toString());
        // A hit at length 3 adds 2. Read with the test below, a hit at length L adds entry L of
        // the table 0,1,2,3,5,7,11,15,22,30.
        assertEquals(2, Leer(Juego, "Puntos"));
        assertEquals(4, Leer(Juego, "Longitud"));
        Responder(false);
        assertEquals("10", Leer(Juego, "Resultado").toString());
        // A miss counts the table from the other end: at length 4 it subtracts 11.
        assertEquals(2-11, Leer(Juego, "Puntos"));
        assertEquals(3, Leer(Juego, "Longitud"));
    }

    /**
        Tras diez respuestas se muestran los puntos y el resultado;
        Visto vuelve a las instrucciones y Jugar empieza de cero.
    */
    @Test
    public void FinDePartida() throws Exception
    {
        Empezar('1');
        for(int Turno= 0; Turno < 10; Turno++)
        {
            Responder(true);
        }
        assertTrue(Pantalla.getCurrent() instanceof Info);
        // Ten hits from length 1 add the whole table, 96 points.
        assertEquals(0+1+2+3+5+7+11+15+22+30, Leer(Pantalla.getCurrent(), "Puntos"));
        assertEquals("1111111111", Leer(Pantalla.getCurrent(), "Resultado").toString());
        Pulsar("Visto");
        assertTrue(Pantalla.getCurrent() instanceof LienzoExplicacion);
        Pulsar("Jugar");
        // Jugar resets the turn, the points and the result.
        assertEquals(0, Leer(Juego, "Turno"));
        assertEquals(0, Leer(Juego, "Puntos"));
        assertEquals("", Leer(Juego, "Resultado").toString());
    }

    /**
        La longitud no pasa de 10 ni baja de 1, y los puntos salen
        de ambos extremos de la tabla.
    */
    @Test
    public void LongitudYPuntosEnLosExtremos() throws Exception
    {
        // Key 0 selects length 10.
        Empezar('0');
        Responder(true);
        assertEquals(30, Leer(Juego, "Puntos"));
        assertEquals(10, Leer(Juego, "Longitud"));
        Responder(false);
        // A miss at length 10 subtracts the table's first entry, 0, so the points stay at 30.
        assertEquals(30, Leer(Juego, "Puntos"));
        assertEquals(9, Leer(Juego, "Longitud"));
        EsperarRespuesta();
        // Cancels at the answer screen so the next game starts from 0 points.
        Pulsar("Anular");
        Empezar('1');
        Responder(false);
        // A miss at length 1 subtracts the last entry, 30, and the length cannot drop below 1.
        assertEquals(-30, Leer(Juego, "Puntos"));
        assertEquals(1, Leer(Juego, "Longitud"));
    }

    /**
        Las teclas que no son cifras ni * no cambian la longitud
        ni la respuesta.
    */
    @Test
    public void TeclasAjenas() throws Exception
    {
        Pulsar("Jugar");
        // # is ignored, so 4 stays the length.
        Teclear("4#");
        assertEquals(4, ((LienzoPedirLongitud) Pantalla.getCurrent()).getLongitud());
        Pulsar("Empezar");
        LienzoPedirNumero Respuesta= EsperarRespuesta();
        Teclear("5#");
        assertEquals("5", Respuesta.getNumero());
    }

    /**
        Aleatorio da números de 1 a 10 cifras justas, sin cero delante;
        los de 10 cifras no empiezan todos por 1.
    */
    @Test
    public void NumerosDeCadaLongitud()
    {
        Aleatorio Generador= new Aleatorio();
        boolean OtraPrimera= false;
        for(int Tamaño= 1; Tamaño <= 10; Tamaño++)
        {
            for(int Vez= 0; Vez < 100; Vez++)
            {
                String Numero= Generador.InventaNumero(Tamaño);
                assertEquals(Tamaño, Numero.length());
                assertTrue(Numero.charAt(0) != '0');
                // At least one 10-digit number must start with something other than 1.
                OtraPrimera|= Tamaño == 10 && Numero.charAt(0) != '1';
            }
        }
        assertTrue(OtraPrimera);
    }
}
